package app.main.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {
    
    /**
     * Holds the page count passed at construction; fm goes to the superclass unchanged.
     */
    public int pageCount;
    
    public TabPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    /**
     * The number of pages is the number given at construction.
     */
    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Page 0 is the sticker store, page 1 the user's own packs.
     */
    @Override
    public Fragment getItem(int page) {
        if (page == 0) {
            return new app.packdetails.whatsapp.StickerPackListFragment();
        }
        return new app.packdetails.listeners.StickerPackListFragment();
    }
}
