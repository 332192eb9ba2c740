package app.main.listeners;

import b.k.a.B;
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
}
