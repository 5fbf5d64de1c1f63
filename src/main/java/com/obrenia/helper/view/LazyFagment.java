package com.obrenia.helper.view;

import androidx.fragment.app.Fragment;

/**
 * A fragment that loads its data when it is first shown to the user, not when it is created.
 */
public abstract class LazyFagment extends Fragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
