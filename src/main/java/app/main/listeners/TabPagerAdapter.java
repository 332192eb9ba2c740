package app.main.listeners;

import b.k.a.B;
import b.k.a.i;
import b.k.a.o;

public class TabPagerAdapter extends B {
    
    /**
     * Holds the pos passed at construction; fm goes to the superclass unchanged.
     */
    public int position;
    
    public TabPagerAdapter(o fm, int pos) {
        super(fm);
        position = pos;
    }

    /**
     * The number of pages is the number given at construction.
     */
    @Override
    public int getCount() {
        return position;
    }

    /**
     * Page 0 is the sticker store, page 1 the user's own packs.
     */
    @Override
    public i getItem(int page) {
        if (page == 0) {
            return new app.packdetails.whatsapp.StickerPackListFragment();
        }
        return new app.packdetails.listeners.StickerPackListFragment();
    }
}
