/*
 * Serves a fixed list of fragments to a pager: page i is the list's element i, and the page count
 * is the list size.
 */
package com.dorvevio.cubeapp.Adaptor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TabsAdapter extends FragmentStatePagerAdapter {
	
	private ArrayList<Fragment> uiFragments;
	
	public TabsAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
		super(fm);
		this.uiFragments = fragments;
	}
	
	@Override
    public Fragment getItem(int i) {
        // Returns the stored instance, not a new one.
        return uiFragments.get(i);
    }

    @Override
    public int getCount() {
        return uiFragments.size();
    }
}
