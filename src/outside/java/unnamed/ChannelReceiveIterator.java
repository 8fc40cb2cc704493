/*
 * Iterates the receive side of a segmented channel. hasNext takes the next receiver index, finds
 * the segment and cell it maps to, and tries to take an element from that cell. If nothing is
 * ready, it parks the caller's continuation in the cell until a sender fills it or the channel
 * closes. A taken element is kept in state for the next read. currentSegment holds the parked
 * continuation so that cancellation of the cell can reach it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelReceiveIterator implements SegmentWaiter {
   public ResumableContinuation currentSegment;
   public final ChannelCore channel;
   public Object state;

   public ChannelReceiveIterator(ChannelCore channel) {
      this.channel = channel;
      // Starts with no received element, so the first hasNext always goes to the channel.
      this.state = ChannelConstants.NO_RECEIVE_RESULT;
   }

   @Override
   public final void onCancellation(SegmentBase segment, int index) {
      // Forwards a cell cancellation to the parked continuation. If nothing is parked, nothing
      // happens.
      ResumableContinuation continuation = this.currentSegment;
      if (continuation != null) {
         continuation.onCancellation(segment, index);
      }

   }

   // Returns Boolean.TRUE/FALSE directly, or the suspension result while waiting for an element
   public final Object hasNext(SuspendContinuation continuation) {
      try {
         Object state = this.state;
         MarkerSymbol noResult = ChannelConstants.NO_RECEIVE_RESULT;
         boolean hasNext = true;
         // If state holds an element received earlier, the channel is not touched again. A closed
         // marker is checked again against the channel.
         if (state == noResult || state == ChannelConstants.CHANNEL_CLOSED) {
            AtomicReferenceFieldUpdater receiveSegmentUpdater = ChannelCore.RECEIVE_SEGMENT;
            ChannelCore channel = this.channel;
            ChannelSegment segment = (ChannelSegment)receiveSegmentUpdater.get(channel);

            while(true) {
               if (channel.isClosedForReceive()) {
                  this.state = ChannelConstants.CHANNEL_CLOSED;
                  Throwable cause = channel.getCloseCause();
                  if (cause != null) {
                     int recoverMode = CoroutineDebug.DEFAULT_MODE;
                     throw cause;
                  }

                  hasNext = false;
                  break;
               }

               // Each attempt claims a fresh receiver index atomically. With a segment size of 32,
               // index 70 maps to segment 2, cell 6.
               long receiverIndex = ChannelCore.RECEIVERS.getAndIncrement(channel);
               long segmentSize = ChannelConstants.SEGMENT_SIZE;
               long segmentId = receiverIndex / segmentSize;
               int cellIndex = (int)(receiverIndex % segmentSize);
               ChannelSegment cellSegment;
               if (segment.id != segmentId) {
                  cellSegment = channel.findSegmentReceive(segmentId, segment);
                  // If no segment is found for that id, the loop claims another index and tries
                  // again.
                  if (cellSegment == null) {
                     continue;
                  }
               } else {
                  cellSegment = segment;
               }

               Object result = channel.updateCellReceive(cellSegment, cellIndex, receiverIndex, null);
               MarkerSymbol suspend = ChannelConstants.SUSPEND;
               if (result != suspend) {
                  MarkerSymbol failed = ChannelConstants.FAILED;
                  if (result == failed) {
                     // A failed cell is skipped by claiming a new index. cleanPrev runs only if
                     // senders have already passed this index.
                     if (receiverIndex < channel.getSendersCounter()) {
                        cellSegment.cleanPrev();
                     }

                     segment = cellSegment;
                     continue;
                  }

                  if (result == ChannelConstants.SUSPEND_NO_WAITER) {
                     // No element is ready and no waiter was supplied, so a cancellable
                     // continuation is built around the caller and the cell is tried again with
                     // this iterator as the waiter.
                     ResumableContinuation waiter = UploadState.getOrCreateContinuation(ContinuationUtils.intercepted(continuation));

                     suspended: {
                        try {
                           // The continuation must be stored before the cell is offered, because a
                           // sender or a cancellation that reaches the cell calls back into this
                           // iterator, which uses the stored continuation.
                           this.currentSegment = waiter;
                           Object retried = channel.updateCellReceive(cellSegment, cellIndex, receiverIndex, this);
                           if (retried == suspend) {
                              // SUSPEND means the iterator now waits in the cell. The cell is tied
                              // to the continuation so that cancelling the caller clears it.
                              onCancellation(cellSegment, cellIndex);
                           } else {
                              if (retried == failed) {
                                 if (receiverIndex < channel.getSendersCounter()) {
                                    cellSegment.cleanPrev();
                                 }

                                 ChannelSegment retrySegment = (ChannelSegment)ChannelCore.RECEIVE_SEGMENT.get(channel);

                                 while(true) {
                                    // While retrying, a channel closed for receiving resumes the
                                    // waiter with FALSE, or with the close cause as a failure.
                                    if (channel.isClosedForReceive()) {
                                       ResumableContinuation waiting = this.currentSegment;
                                       waiting.getClass();
                                       this.currentSegment = null;
                                       this.state = ChannelConstants.CHANNEL_CLOSED;
                                       Throwable cause = channel.getCloseCause();
                                       if (cause == null) {
                                          waiting.resumeWith(Boolean.FALSE);
                                          break suspended;
                                       }

                                       waiting.resumeWith(new ResultFailure(cause));
                                       break suspended;
                                    }

                                    long nextIndex = ChannelCore.RECEIVERS.getAndIncrement(channel);
                                    long nextSegmentSize = ChannelConstants.SEGMENT_SIZE;
                                    long nextSegmentId = nextIndex / nextSegmentSize;
                                    int nextCellIndex = (int)(nextIndex % nextSegmentSize);
                                    ChannelSegment nextSegment;
                                    if (retrySegment.id != nextSegmentId) {
                                       nextSegment = channel.findSegmentReceive(nextSegmentId, retrySegment);
                                       if (nextSegment == null) {
                                          continue;
                                       }
                                    } else {
                                       nextSegment = retrySegment;
                                    }

                                    Object nextResult = channel.updateCellReceive(nextSegment, nextCellIndex, nextIndex, this);
                                    if (nextResult == ChannelConstants.SUSPEND) {
                                       onCancellation(nextSegment, nextCellIndex);
                                       break suspended;
                                    }

                                    if (nextResult == ChannelConstants.FAILED) {
                                       if (nextIndex < channel.getSendersCounter()) {
                                          nextSegment.cleanPrev();
                                       }

                                       retrySegment = nextSegment;
                                       continue;
                                    }

                                    if (nextResult == ChannelConstants.SUSPEND_NO_WAITER) {
                                       // A waiter is passed in this loop, so SUSPEND_NO_WAITER is
                                       // treated as an illegal state.
                                       throw new IllegalStateException("unexpected");
                                    }

                                    nextSegment.cleanPrev();
                                    // The element is kept for the next read and the waiter is
                                    // released, then resumed below with TRUE.
                                    this.state = nextResult;
                                    this.currentSegment = null;
                                    break;
                                 }
                              } else {
                                 cellSegment.cleanPrev();
                                 this.state = retried;
                                 this.currentSegment = null;
                              }

                              // An element arrived without a real suspension, so the waiter
                              // resumes at once and getResult returns TRUE.
                              waiter.resume(Boolean.TRUE, null);
                           }
                        } catch (Throwable error) {
                           // The claimed continuation is released before the error propagates.
                           waiter.releaseClaimedContinuation();
                           throw error;
                        }
                     }

                     // If the waiter was resumed above, its value comes back now. Otherwise the
                     // caller stays parked until a sender or a close resumes it.
                     return waiter.getResult();
                  }

                  cellSegment.cleanPrev();
                  this.state = result;
                  break;
               }

               IdGenerator.throwIllegalState("unreachable");
               return null;
            }
         }

         return hasNext;
      } catch (Throwable thrown) {
         // Rethrows the close cause or any other throwable without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
    * clause. The return type lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
