package android.support.v4.app;

/**
 * The category pager's base: a FragmentStatePagerAdapter, kept in the support package.
 */
public abstract class FixedFragmentStatePagerAdapter extends FragmentStatePagerAdapter
{
	public FixedFragmentStatePagerAdapter(FragmentManager fm)
	{
		super(fm);
	}
}
