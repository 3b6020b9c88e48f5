package cn.caltevan.hilink.river_manager.base;

import android.os.Bundle;

/**
 * Loads its data once, the first time the fragment is both created and visible (as a ViewPager
 * page or plainly shown).
 */
public abstract class BaseLazyFragment extends BaseHttpFragment {
    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    private void tryLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
