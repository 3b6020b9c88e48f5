/*
 * Builds one node of an expandable tree: each constructor inflates a row layout holding a name, an
 * expand icon and a container for child views. Callers add nested nodes to that container through
 * getContentLayout(), set its starting state with isExpan(), and then call fillData() to show the
 * name and wire the clicks. The icon click shows or hides the container, and a click on the row
 * passes the shown name to the ItemClickListener.
 */
package cn.ixlevia.code.control.expan;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.wms.hilink.control.R;

/**
 * Nesting comes from callers putting further ExpanView instances into the child container, so one
 * view type serves at every depth.
 */
public class ExpanView extends LinearLayout {

    private View clickItem;
    private TextView tvName;
    private ImageView ivMore;

    protected LinearLayout child;

    /**
     * Read only by fillData() to choose the first icon, so isExpan() must be called before
     * fillData() for icon and visibility to agree.
     */
    private boolean isExpan = false;

    private ItemClickListener itemClickListener;

    public interface ItemClickListener{
        /**节点点击回调，传入节点名称*/
        void clickItem(String name);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ExpanView(Context context) {
        super(context);
        createTree(context);
    }

    public ExpanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createTree(context);
    }

    public ExpanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createTree(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ExpanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createTree(context);
    }

    /**
     * The layout is inflated with no parent and then added, so the row becomes this LinearLayout's
     * only child, and the four lookups must run before any other method uses these fields.
     */
    private void createTree(Context context){
        View tree = View.inflate(context, R.layout.tree_view, null);
        clickItem = tree.findViewById(R.id.item);
        ivMore = tree.findViewById(R.id.ivMore);
        tvName = tree.findViewById(R.id.tvName);
        child = tree.findViewById(R.id.child);

        this.addView(tree);
    }

    /**展开子节点*/
    public ExpanView isExpan(boolean b) {
        // Returns this so it can be chained, for example new ExpanView(ctx).isExpan(true).
        isExpan = b;
        child.setVisibility(b ? VISIBLE : GONE);
        return this;
    }

    public LinearLayout getContentLayout() {
        return child;
    }

    /**
     * Each call sets new listeners over the old ones; the handlers capture isLeaf, so a later call
     * with a different value replaces the earlier behaviour.
     */
    public void fillData(final boolean isLeaf, String name) {
        if(!isLeaf) {
            int drarableId = isExpan ? R.mipmap.comm_tree_shrink : R.mipmap.comm_tree_expansion;
            ivMore.setImageResource(drarableId);
            ivMore.setClickable(true);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so leaf names line up with the
            // names of nodes that have an icon.
            ivMore.setVisibility(INVISIBLE);
            ivMore.setClickable(false);
        }

        tvName.setText(name);
        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle goes by the container's current visibility, not the isExpan field, so
                // it also follows changes made straight to getContentLayout().
                if (child.getVisibility() == VISIBLE){
                    child.setVisibility(GONE);
                    if(!isLeaf) {
                        ivMore.setImageResource(R.mipmap.comm_tree_expansion);
                    }
                } else {
                    child.setVisibility(VISIBLE);
                    if(!isLeaf){
                        ivMore.setImageResource(R.mipmap.comm_tree_shrink);
                    }
                }
            }
        });

        clickItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports the text on screen now, so it tracks a later fillData() with a new
                    // name.
                    itemClickListener.clickItem(tvName.getText().toString());
                }
            }
        });
    }
}
