/*
 * Drives progressive JPEG decoding: each incoming EncodedImage is parsed for more scans, and a
 * result is passed on only when a scan later than the last accepted one is available. getLimit
 * caps decoding at the end of the best scan, and createState reports that scan number as the
 * quality. lastScanNumber is the state carried between calls and starts at 0.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemStateTracker extends ProgressiveDecoder {
    public final ProgressiveJpegParser config;
    public final CompositeDelegate stateHolder;


    public ItemStateTracker(final DecoderHost field, final BaseConsumer field2, final LogSource field3, final ProgressiveJpegParser config, final CompositeDelegate stateHolder, final int i) {
        field2.getClass();
        stateHolder.getClass();
        super(field, field2, field3, i);
        this.config = config;
        this.stateHolder = stateHolder;
        this.lastScanNumber = 0;
    }


    @Override
    public final int getLimit(final EncodedImage encodedImage) {
        encodedImage.getClass();
        return this.config.bestScanEndOffset;
    }

    @Override
    public final QualityInfo createState() {
        final int e = this.config.bestScanNumber;
        final Object qualityOptions = this.stateHolder.config;
        // Any scan number of 0 or more counts as good enough; full quality is never claimed here.
        final boolean goodEnough = e >= 0;
        final QualityInfo info = new QualityInfo();
        info.quality = e;
        info.isOfGoodEnoughQuality = goodEnough;
        info.isOfFullQuality = false;
        return info;
    }

    @Override
    public final synchronized boolean onNewResultImpl(final EncodedImage encodedImage, final int n) {
        if (encodedImage == null) {
            return false;
        }
        // The job is updated before any checks, and its result is what gets returned when the scan
        // checks are skipped or pass.
        final boolean e = this.jobScheduler.updateJob(encodedImage, n);
        // Scan checks run only for valid images that are intermediate or carry flag 8, and never
        // when flag 4 is set.
        if ((BaseConsumer.isNotLastFlag(n) || BaseConsumer.hasFlag(n, 8))
                && !BaseConsumer.hasFlag(n, 4)
                && EncodedImage.isValid(encodedImage)) {
            encodedImage.parseMetaData();
            if (encodedImage.imageFormat == ImageFormats.JPEG) {
                if (!this.config.parseMoreData(encodedImage)) {
                    return false;
                }
                final int e2 = this.config.bestScanNumber;
                final int i = this.lastScanNumber;
                // Rejects data that adds no scan: with lastScanNumber 2, a best scan of 2 is
                // dropped, while 3 is accepted and becomes the new lastScanNumber.
                if (e2 <= i) {
                    return false;
                }
                final Object qualityOptions = this.stateHolder.config;
                final List<Integer> emptyList = Collections.emptyList();
                int n2;
                if (emptyList != null && !emptyList.isEmpty()) {
                    n2 = Integer.MAX_VALUE;
                    for (int j = 0; j < emptyList.size(); ++j) {
                        if (emptyList.get(j) > i) {
                            n2 = emptyList.get(j);
                            break;
                        }
                    }
                }
                else {
                    n2 = i + 1;
                }
                if (e2 < n2 && !this.config.endMarkerRead) {
                    return false;
                }
                this.lastScanNumber = e2;
            }
        }
        return e;
    }
}
