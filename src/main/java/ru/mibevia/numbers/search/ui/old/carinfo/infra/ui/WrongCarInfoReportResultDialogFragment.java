/*
 * Dialog fragment whose only code passes a type token for ImageDecoder to its injecting
 * superclass.
 */
package ru.mibevia.numbers.search.ui.old.carinfo.infra.ui;

import drom.inject.android.ArchyInjectDialogFragment;

import unnamed.TypeTokens;
import unnamed.ImageDecoder;

public final class WrongCarInfoReportResultDialogFragment extends ArchyInjectDialogFragment<ImageDecoder> {

  public WrongCarInfoReportResultDialogFragment() {
    super(TypeTokens.of(ImageDecoder.class));
  }

}
