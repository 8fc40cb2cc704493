/*
 * Dialog fragment whose injecting base class is given NpsScope::class; it adds nothing else.
 */
package com.norlavia.android.survey.ui.star.ui

import drom.inject.android.ArchyInjectDialogFragment
import nps.NpsScope

internal class StarNpsBottomSheetDialogFragment : ArchyInjectDialogFragment<NpsScope>(NpsScope::class)
