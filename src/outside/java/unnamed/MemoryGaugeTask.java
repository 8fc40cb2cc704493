/*
 * Runnable that defers a call to a static MemoryGaugeCollector method with the stored collector
 * and Timer; kind picks which method runs.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class MemoryGaugeTask implements Runnable {

  public final MemoryGaugeCollector collector;
  public final Timer timer;
  public final int kind;


  public MemoryGaugeTask(MemoryGaugeCollector memoryGaugeCollector, Timer timer,
      int kind) {
    this.kind = kind;
    this.collector = memoryGaugeCollector;
    this.timer = timer;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Timer timer = this.timer;
    MemoryGaugeCollector collector = this.collector;
    // Only kind 0 runs a; any other value falls to the default branch and runs b.
    switch (kind) {
      case 0:
        MemoryGaugeCollector.a(collector, timer);
        return;
      default:
        MemoryGaugeCollector.b(collector, timer);
        return;
    }
  }
}
