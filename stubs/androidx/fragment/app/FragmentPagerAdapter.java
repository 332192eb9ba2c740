// Stand-in for AndroidX's FragmentPagerAdapter: the page adapter base the ViewPager asks for the
// page count and the fragment of each page.
package androidx.fragment.app;

public abstract class FragmentPagerAdapter {
    /** The fragment manager the pages are shown through. */
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Number of pages. */
    public abstract int getCount();

    /** A new fragment for the page at position; asked once per page. */
    public abstract Fragment getItem(int position);
}
