// Stands in for me.dkzwm.smoothrefreshlayout.extra.footer.MaterialFooter (SmoothRefreshLayout
// library, not served by the registry). A plain working stand-in: the same still progress ring
// as the header, placed at the bottom by the layout.
package me.dkzwm.smoothrefreshlayout.extra.footer;

import android.content.Context;

import me.dkzwm.smoothrefreshlayout.extra.header.MaterialHeader;

public class MaterialFooter extends MaterialHeader {
    public MaterialFooter(Context context) {
        super(context);
    }
}
