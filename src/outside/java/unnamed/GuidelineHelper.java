/*
 * Keeps one guide anchor, chosen by orientation, and feeds its equations to the system passed into
 * b. The constructor and setOrientation keep Q holding only that anchor and fill every slot of P
 * with it. b picks guideBegin, guideEnd or guidePercent in that order, with -1 meaning unset.
 * setMargin raises needsUpdate, which y and z report and which b clears on its fixed-value path; M
 * reads the solved value of the anchor back.
 */
package unnamed;

public final class GuidelineHelper extends n00 {
 /**
  * -1 marks each of these three values as unset, and b uses the first one that is set.
  */
 public float guidePercent = -1.0f;
 public int guideBegin = -1;
 public int guideEnd = -1;
 public vz anchor = this.I;
 public int orientation = 0;
 public boolean needsUpdate;

 public GuidelineHelper() {
  this.Q.clear();
  this.Q.add(this.anchor);
  int length = this.P.length;
  for (int i = 0; i < length; i++) {
   this.P[i] = this.anchor;
  }
 }

 @Override
 public final void b(fi1 system, boolean optimize) {
  boolean parentWrap;
  boolean verticalWrap;
  // Nothing is added while S is null.
  n00 parent = (o00) this.S;
  if (parent == null) {
   return;
  }
  vz startAnchor = parent.g(2);
  vz endAnchor = parent.g(4);
  n00 container = this.S;
  if (container != null && container.o0[0] == 2) {
   parentWrap = true;
  } else {
   parentWrap = false;
  }
  // Orientation 0 switches to parent anchors 3 and 5, and takes its wrap status from o0[1] instead
  // of o0[0].
  if (this.orientation == 0) {
   startAnchor = parent.g(3);
   endAnchor = parent.g(5);
   n00 verticalContainer = this.S;
   if (verticalContainer != null && verticalContainer.o0[1] == 2) {
    verticalWrap = true;
   } else {
    verticalWrap = false;
   }
   parentWrap = verticalWrap;
  }
  // After setMargin, if the anchor's c flag is set, the guide is fixed to the anchor's c() value
  // and only the wrap inequalities are added. needsUpdate is then cleared, so later passes take
  // the normal path.
  if (this.needsUpdate && this.anchor.c) {
   s03 guideVar = system.k(this.anchor);
   system.d(guideVar, this.anchor.c());
   if (this.guideBegin != -1) {
    if (parentWrap) {
     system.f(system.k(endAnchor), guideVar, 0, 5);
    }
   } else if (this.guideEnd != -1 && parentWrap) {
    s03 endVar = system.k(endAnchor);
    system.f(guideVar, system.k(startAnchor), 0, 5);
    system.f(endVar, guideVar, 0, 5);
   }
   this.needsUpdate = false;
  } else {
   if (this.guideBegin != -1) {
    s03 guideVar = system.k(this.anchor);
    // guideBegin 24 ties the guide at offset 24 from the start anchor.
    system.e(guideVar, system.k(startAnchor), this.guideBegin, 8);
    if (parentWrap) {
     system.f(system.k(endAnchor), guideVar, 0, 5);
    }
   } else if (this.guideEnd != -1) {
    s03 guideVar = system.k(this.anchor);
    s03 endVar = system.k(endAnchor);
    // guideEnd is negated, so guideEnd 16 gives offset -16 from the end anchor.
    system.e(guideVar, endVar, -this.guideEnd, 8);
    if (parentWrap) {
     system.f(guideVar, system.k(startAnchor), 0, 5);
     system.f(endVar, guideVar, 0, 5);
    }
   } else if (this.guidePercent != -1.0f) {
    s03 guideVar = system.k(this.anchor);
    s03 endVar = system.k(endAnchor);
    float percent = this.guidePercent;
    // The row carries -1 for the guide and guidePercent for the end anchor, for example 0.25, and
    // is then added through c.
    of row = system.l();
    row.d.g(guideVar, -1.0f);
    row.d.g(endVar, percent);
    system.c(row);
   }
  }
 }

 @Override
 public final vz g(int anchorType) {
  // Returns the anchor only for the types that match the orientation: types 1 and 3 when
  // orientation is 1, types 2 and 4 when it is 0. Every other case yields null.
  switch (ConstraintWidgetUtils.typeIndex(anchorType)) {
   case 1:
   case 3:
    if (this.orientation == 1) {
     return this.anchor;
    }
    return null;
   case 2:
   case 4:
    if (this.orientation == 0) {
     return this.anchor;
    }
    return null;
   default:
    return null;
  }
 }

 @Override
 public final boolean y() {
  return this.needsUpdate;
 }

 @Override
 public final boolean c() {
  return true;
 }

 @Override
 public final boolean z() {
  return this.needsUpdate;
 }

 @Override
 public final void M(fi1 system, boolean optimize) {
  if (this.S == null) {
   return;
  }
  vz constraintAnchor = this.anchor;
  system.getClass();
  // The solved anchor value goes into X for orientation 1 and into Y otherwise, and the other
  // coordinate is set to 0.
  int n = fi1.n(constraintAnchor);
  if (this.orientation == 1) {
   this.X = n;
   this.Y = 0;
   H(this.S.i());
   K(0);
   return;
  }
  this.X = 0;
  this.Y = n;
  K(this.S.o());
  H(0);
 }

 public final void setMargin(int margin) {
  this.anchor.i(margin);
  this.needsUpdate = true;
 }

 public final void setOrientation(int orientation) {
  // An unchanged orientation returns early, leaving the anchor and both lists untouched.
  if (this.orientation == orientation) {
   return;
  }
  this.orientation = orientation;
  this.Q.clear();
  if (this.orientation == 1) {
   this.anchor = this.H;
  } else {
   this.anchor = this.I;
  }
  this.Q.add(this.anchor);
  vz[] anchors = this.P;
  int length = anchors.length;
  for (int i = 0; i < length; i++) {
   anchors[i] = this.anchor;
  }
 }
}
