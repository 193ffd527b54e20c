/*
 * Stand-in for GreenDroid's PageIndicator (GreenDroid was never published to a registry): a row
 * of dots with one active.
 */
package greendroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {

	private static final int ACTIVE_COLOR = 0xff33b5e5;
	private static final int DOT_COLOR = 0xffb0b0b0;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float dotSize;
	private int dotCount;
	private int activeDot;

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		dotSize = 8 * context.getResources().getDisplayMetrics().density;
	}

	public void setDotCount(int count) {
		dotCount = count;
		requestLayout();
		invalidate();
	}

	public int getDotCount() {
		return dotCount;
	}

	public void setActiveDot(int index) {
		activeDot = index;
		invalidate();
	}

	public int getActiveDot() {
		return activeDot;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize((int) (dotCount * dotSize * 2), widthMeasureSpec),
				resolveSize((int) (dotSize * 2), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = (getWidth() - dotCount * dotSize * 2) / 2;
		for (int i = 0; i < dotCount; i++) {
			paint.setColor(i == activeDot ? ACTIVE_COLOR : DOT_COLOR);
			canvas.drawCircle(left + dotSize * (2 * i + 1), getHeight() / 2f, dotSize / 2, paint);
		}
	}
}
