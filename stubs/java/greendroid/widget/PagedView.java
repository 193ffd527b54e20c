/*
 * Stand-in for GreenDroid's PagedView (GreenDroid was never published to a registry): shows one
 * page of a PagedAdapter at a time and moves to the next or previous page on a horizontal swipe.
 */
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PagedView extends FrameLayout {

	public interface OnPagedViewChangeListener {
		void onPageChanged(PagedView pagedView, int previousPage, int newPage);
	}

	private final int touchSlop;
	private PagedAdapter adapter;
	private OnPagedViewChangeListener listener;
	private int currentPage;
	private float downX;

	public PagedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(PagedAdapter pagedAdapter) {
		adapter = pagedAdapter;
		currentPage = 0;
		showCurrentPage();
	}

	public void setOnPageChangeListener(OnPagedViewChangeListener pageChangeListener) {
		listener = pageChangeListener;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	private void showCurrentPage() {
		removeAllViews();
		if (adapter != null && adapter.getCount() > 0) {
			addView(adapter.getView(currentPage, null, this));
		}
	}

	private void moveTo(int page) {
		if (adapter == null || page < 0 || page >= adapter.getCount()) {
			return;
		}
		int previous = currentPage;
		currentPage = page;
		showCurrentPage();
		if (listener != null) {
			listener.onPageChanged(this, previous, page);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		}
		return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float distance = event.getX() - downX;
			if (distance < -touchSlop) {
				moveTo(currentPage + 1);
			} else if (distance > touchSlop) {
				moveTo(currentPage - 1);
			}
		}
		return true;
	}
}
