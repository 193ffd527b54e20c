/*
 * Stand-in for GreenDroid's PagedAdapter (GreenDroid was never published to a registry): the
 * adapter that gives a PagedView its pages.
 */
package greendroid.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagedAdapter {

	public abstract int getCount();

	public abstract Object getItem(int position);

	public abstract long getItemId(int position);

	public abstract View getView(int position, View convertView, ViewGroup parent);
}
