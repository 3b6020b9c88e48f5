/*
 * Callback contracts shared by the gallery code: index changes, item clicks, and loading of
 * network pictures.
 */
package cn.ixlevia.code.control.gallery;

import android.widget.ImageView;

public class InterFace {
    public interface ChangeBySelect {
        void changeIndex(int position);
    }

    public interface GalleryItemClickListener {
        void onItemClick(int curIndex);
    }

    public interface ShowNetPic {
        void loadNetPic(String pic, ImageView iv);
    }
}
