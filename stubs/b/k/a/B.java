// Stand-in for AndroidX's FragmentPagerAdapter (shrunk name b.k.a.B): the page adapter base the
// ViewPager asks for the page count and the fragment of each page.
package b.k.a;

public abstract class B {
    /** The fragment manager the pages are shown through. */
    public final o fragmentManager;

    public B(o fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Number of pages. */
    public abstract int getCount();

    /** A new fragment for the page at position; asked once per page. */
    public abstract i getItem(int position);
}
