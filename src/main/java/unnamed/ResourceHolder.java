package unnamed;

/**
 * One class serving several unrelated roles chosen by kind, set only in the constructors. Kind 8,
 * the archy screens' role: source is the screen's intent launcher and extra the result dispatcher
 * its activity results arrive through. Kinds 0 to 7 stand in src/outside/java/unnamed/
 * ResourceHolder.java until the classes they use compile, and join this file then.
 */
public final class ResourceHolder {
   public Object source;
   public Object extra;
   public int count;
   // Selects which of the merged behaviours this instance provides.
   public int kind;

   public ResourceHolder(ActivityIntentLauncher launcher, ResultDispatcher resultDispatcher) {
      this.kind = 8;
      this.source = launcher;
      this.extra = resultDispatcher;
      this.count = 0;
   }
}
