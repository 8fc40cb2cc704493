/*
 * Screen class whose only code passes a SharePermissionPresenter type token to its superclass.
 */
package ru.mibevia.numbers.sharein;

import unnamed.TypeTokens;
import unnamed.SharePermissionPresenter;
import unnamed.ParentFragment;

public final class SharePermissionActivity extends ParentFragment {

  public SharePermissionActivity() {
    super(TypeTokens.of(SharePermissionPresenter.class));
  }

}
