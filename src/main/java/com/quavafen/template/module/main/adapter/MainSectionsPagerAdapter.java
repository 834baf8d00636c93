/*
 * Feeds a ViewPager from a list of AbstractFragment given through setFragments; until then the
 * count is 0. getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged rebuilds
 * every page from the current list. saveState returns null and restoreState ignores its input, so
 * no page state is kept through the adapter. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only
 * the primary page; the others stay at most started.
 */
package com.quavafen.template.module.main.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.obraren.tool.base.fragment.AbstractFragment;

import java.util.List;

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Begun once in the constructor and shared by every destroyItem call.
     */
    private FragmentTransaction transaction;

    private List<AbstractFragment<?>> fragments;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        transaction = fm.beginTransaction();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // super isn't called, so removal only goes onto the shared transaction instead of the base
        // class's own handling.
        transaction.remove((AbstractFragment) object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // Any exception from the base commit is caught and dropped, so a failed page update leaves
        // no error behind.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // With no list set getCount is 0, so the pager has no position to request.
        if (null != fragments) {
            fragment = fragments.get(position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return null != fragments ? fragments.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Stored as given, not copied; as with any PagerAdapter, notifyDataSetChanged must follow a
     * change for the pager to see it.
     */
    public void setFragments(List<AbstractFragment<?>> fragments) {
        this.fragments = fragments;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
