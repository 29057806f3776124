// Stand-in for the maker's SDK page com.stark.picselect.fragment.SelectAllFragment (plain; no screen of this
// app uses it).
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectAllFragment extends Fragment {
}
