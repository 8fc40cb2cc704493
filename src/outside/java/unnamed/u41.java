/*
 * Dependency-graph run for a Guideline widget. d() links this run's node h to one node of the
 * widget's S runs, chosen by t0 and by whether q0 or r0 is set, and registers the widget's own d
 * or e nodes as dependents through m(). a() later derives h's value from p0 when neither offset
 * was given, and e() copies h.g into the widget's X or Y.
 */
package unnamed;

public final class u41 extends WidgetRun {
   public u41(ConstraintWidget widget) {
      super(widget);
   }

   /**
    * Links both ways: node joins h.k, and h joins node.l.
    */
   public final void m(DependencyNode node) {
      this.h.k.add(node);
      node.l.add(this.h);
   }

   public final void d() {
      Guideline guideline = (Guideline)this.b;
      int begin = guideline.q0;
      int end = guideline.r0;
      // q0 takes priority over r0, and r0 is stored negated, so r0 = 40 gives h.f = -40.
      if(guideline.t0 == 1) {
         if(begin != -1) {
            this.h.l.add(this.b.S.d.h);
            this.b.S.d.h.k.add(this.h);
            this.h.f = begin;
         } else if(end != -1) {
            this.h.l.add(this.b.S.d.i);
            this.b.S.d.i.k.add(this.h);
            this.h.f = -end;
         } else {
            this.h.b = true;
            this.h.l.add(this.b.S.d.i);
            this.b.S.d.i.k.add(this.h);
         }

         this.m(this.b.d.h);
         this.m(this.b.d.i);
      } else {
         if(begin != -1) {
            this.h.l.add(this.b.S.e.h);
            this.b.S.e.h.k.add(this.h);
            this.h.f = begin;
         } else if(end != -1) {
            this.h.l.add(this.b.S.e.i);
            this.b.S.e.i.k.add(this.h);
            this.h.f = -end;
         } else {
            this.h.b = true;
            this.h.l.add(this.b.S.e.i);
            this.b.S.e.i.k.add(this.h);
         }

         this.m(this.b.e.h);
         this.m(this.b.e.i);
      }

   }

   public final void f() {
      this.h.c();
   }

   public final boolean k() {
      return false;
   }

   public final void a(Dependency dependency) {
      if(this.h.c && !this.h.j) {
         DependencyNode target = (DependencyNode)this.h.l.get(0);
         Guideline guideline = (Guideline)this.b;
         DependencyNode node = this.h;
         // The value is p0 times the g of the first node in h.l, rounded by adding 0.5 before the
         // int cast; for example, p0 0.25 and g 101 give 25.75, stored as 25.
         node.d((int)(guideline.p0 * (float)target.g + 0.5F));
      }

   }

   public final void e() {
      ConstraintWidget widget;
      if(((Guideline)this.b).t0 == 1) {
         widget = this.b;
         widget.X = this.h.g;
      } else {
         widget = this.b;
         widget.Y = this.h.g;
      }

   }
}
