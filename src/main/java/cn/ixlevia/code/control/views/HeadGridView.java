/*
 * Wraps the caller's adapter in HeadAdapter, which puts headers-times-columns cells before the
 * caller's items and shifts every other position back by that count. The column count is known
 * only after GridView measures. HeadAdapter therefore starts at one column, and onMeasure updates
 * the count and refreshes the grid when it changes. Headers added before setAdapter are picked up
 * when the wrapper is created; headers added later trigger a refresh.
 */
package cn.ixlevia.code.control.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header views above its items. Each header fills one whole row: it sits in the
 * row's first cell, measured at the grid's full width, and the row's other cells are empty
 * placeholders of the header's height.
 */
public class HeadGridView extends GridView {

    private final List<View> headers = new ArrayList<View>();
    private HeadAdapter headAdapter;
    /**
     * Width from the latest measure spec; HeadRow reads it while the grid measures its cells.
     */
    private int gridWidth;

    public HeadGridView(Context context) {
        super(context);
    }

    public HeadGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View header) {
        headers.add(header);
        if (headAdapter != null) {
            headAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Passing null drops the wrapper, and the headers then have nowhere to show.
        headAdapter = adapter == null ? null : new HeadAdapter(adapter);
        super.setAdapter(headAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set before super.onMeasure because the HeadRow cells are measured during that call and
        // read this value.
        gridWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only now; the header rows take that many cells each.
        int n = getNumColumns();
        if (headAdapter != null && n > 0 && n != headAdapter.columns) {
            headAdapter.columns = n;
            headAdapter.notifyDataSetChanged();
        }
    }

    /** Holds a header and measures it at the grid's full inner width. */
    private class HeadRow extends FrameLayout {
        HeadRow(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // List padding is removed so the header spans the same width as the item columns; max
            // keeps the width from going negative on a narrow grid.
            int width = Math.max(0, gridWidth - getListPaddingLeft() - getListPaddingRight());
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /** An empty cell beside a header, as tall as that header. */
    private static class HeadSpace extends View {
        private final View header;

        HeadSpace(Context context, View header) {
            super(context);
            this.header = header;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the header's last measured height, so once the header has been measured the
            // placeholder matches it.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
        }
    }

    private class HeadAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private int columns = 1;

        HeadAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Forwards the inner adapter's change and invalidation events, so the grid refreshes
            // when the caller's data changes.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headCount() {
            // Example: 2 headers and 3 columns give 6 header cells, so item positions start at 6.
            return headers.size() * columns;
        }

        @Override
        public int getCount() {
            return headCount() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < headCount() ? null : adapter.getItem(position - headCount());
        }

        @Override
        public long getItemId(int position) {
            return position < headCount() ? -1 : adapter.getItemId(position - headCount());
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= headCount() && adapter.isEnabled(position - headCount());
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Header cells opt out of recycling, so a header cell is never passed back as
            // convertView for an item.
            return position < headCount() ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(position - headCount());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headCount()) {
                return adapter.getView(position - headCount(), convertView, parent);
            }
            // With 3 columns, position 4 maps to header 4/3 = 1, and 4%3 = 1 is not that header's
            // first cell, so it gets a placeholder; position 3 gets the header itself.
            View header = headers.get(position / columns);
            if (position % columns != 0) {
                return new HeadSpace(parent.getContext(), header);
            }
            // A View can have only one parent, so the header is detached from its previous holder
            // before it is added to a new HeadRow; otherwise addView would throw.
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            HeadRow row = new HeadRow(parent.getContext());
            row.addView(header);
            return row;
        }
    }
}
