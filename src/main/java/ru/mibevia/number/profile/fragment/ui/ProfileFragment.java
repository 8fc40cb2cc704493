/*
 * Fragment whose only code passes a TypeReflector for FragmentComponents to its injecting
 * base-class constructor.
 */
package ru.mibevia.number.profile.fragment.ui;

import drom.inject.android.ArchyInjectViewFragment;

import unnamed.FragmentComponents;
import unnamed.TypeReflector;

public final class ProfileFragment extends ArchyInjectViewFragment<FragmentComponents> {
	public ProfileFragment() {
		super(TypeReflector.forClass(FragmentComponents.class));
	}
}
