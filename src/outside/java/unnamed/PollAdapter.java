/*
 * Binds poll cards for a list, with one adapter serving one of three item kinds, chosen by
 * viewType. Kind 0 is a header that logs a screen event and shows a subtitle built from
 * regionData. Kind 1 is a short poll whose answers become buttons, two per row. Any other kind is
 * a target poll with open and close buttons. regionData and presenter are public, may be null, and
 * are read again on every header bind. Clicks are passed to dispatcher objects, each with an
 * integer code.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import ru.mibevia.numbers.target.data.Poll;
import ru.mibevia.numbers.target.data.ShortPoll;
import ru.mibevia.numbers.target.data.TargetPoll;

public final class PollAdapter extends RecyclerAdapter {
    /**
     * Set once in the constructor; it decides both which holder is created and how items are cast
     * at bind time.
     */
    public final int viewType;
    /**
     * When set, it must be a PollSummary; null makes the header fall back to the generic subtitle.
     */
    public Object regionData;
    /**
     * When set, it must be a StateHolder3; null skips the analytics event.
     */
    public Object presenter;

    public PollAdapter(int i) {
        this.viewType = i;
    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent) {
        switch (viewType) {
            case 0:
                final PollHeaderHolder phh = new PollHeaderHolder(parent);
                // The header's action view routes its clicks through ClickRouter with code 6.
                phh.actionView.setOnClickListener(new ClickRouter(6, this));
                return phh;
            case 1:
                return new ItemViewHolder5(parent);
            default:
                return new GalleryItemHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(final ListItemHolder holder, int position, Object item) {
        switch (viewType) {
            case 0:
                final PollHeaderHolder phh = (PollHeaderHolder) holder;
                HeaderItem headerItem = (HeaderItem) item;
                View v = phh.itemView;

                StateHolder3 presenterr = (StateHolder3) presenter;
                // Sends a screen event on every header bind, so rebinding the same header sends it
                // again.
                if (presenterr != null) {
                    ((AnalyticsDispatcher) presenterr.analytics).send(new ScreenEvent(2131821236,
                            2131821219, null, new HashMap<>(), null,
                            null, null, null, null, null, AnimationSpeed.NORMAL));
                }

                PollSummary rdt = (PollSummary) regionData;
                String subtitle;
                if (rdt != null) {
                    String regionLabel = rdt.region;
                    Integer cityCount = rdt.cityCount;
                    // Chooses the subtitle: a city count gives the cities text (regionLabel may
                    // still be null), a region alone gives the region text, and neither, or no
                    // regionData, gives poll_show_all. For example, a region with cityCount 12
                    // selects poll_show_all_region_cities.
                    if (regionLabel != null || cityCount != null) {
                        if (cityCount == null) {
                            subtitle = v.getContext().getString(R.string.poll_show_all_region, regionLabel);
                        } else {
                            subtitle = v.getContext().getString(R.string.poll_show_all_region_cities, regionLabel, cityCount);
                        }
                    } else {
                        subtitle = v.getContext().getString(R.string.poll_show_all);
                    }
                } else {
                    subtitle = v.getContext().getString(R.string.poll_show_all);
                }
                phh.subtitleView.setText(subtitle);
                return;
            case 1:
                ItemViewHolder5 itemViewHolder5 = (ItemViewHolder5) holder;
                ShortPoll poll = (ShortPoll) item;
                poll.getClass();
                itemViewHolder5.messageView.setText(poll.getMessage());
                // The action button dispatches code 25 with the poll, and answer clicks go through
                // answerListener with code 26.
                itemViewHolder5.actionButton.setOnClickListener(new ClickDispatcher(this, 25, poll));
                DispatchLambda voteClickListener = new DispatchLambda(this, 26, poll);
                itemViewHolder5.answerListener = voteClickListener;

                ViewGroup buttonContainer = itemViewHolder5.answersContainer;
                // Holders are reused, so rows left from an earlier poll must be removed before new
                // ones are added.
                buttonContainer.removeAllViews();

                View itemView = holder.itemView;
                List<String> answers = poll.getAnswers();
                // Answers are laid out two per row; an odd last answer gets a row of its own
                IndexProgression progression = ObservableUtils.step(ObservableUtils.until(0, Lists.lastIndex(answers)), 2);
                int first = progression.first;
                int last = progression.last;
                int step = progression.step;
                boolean cont = false;
                // Skips the pair loop when the progression is empty, either way round depending on
                // the sign of step.
                if (step > 0 && first <= last) {
                    cont = true;
                } else if (step < 0 && last <= first) {
                    cont = true;
                }

                if (cont) {
                    int count = first;

                    // The loop runs from first to exactly last, and each start index fills answers
                    // count and count+1; with 4 answers the rows start at 0 and 2.
                    while (true) {
                        View rowView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.card_poll_answers_row, buttonContainer, false);
                        rowView.getClass();
                        ViewGroup row = (LinearLayout) rowView;
                        buttonContainer.addView(row);

                        // Assumes the inflated row has two TextView children, at positions 0 and
                        // 1.
                        for (int col = 0; col < 2; ++col) {
                            View answerButton = row.getChildAt(col);
                            answerButton.getClass();
                            TextView answerTextView = (TextView) answerButton;
                            String answerText = answers.get(count + col);
                            answerTextView.setText(answerText);

                            // Passes the row start and the column, so the clicked answer is count
                            // plus col.
                            ClickListener answerClickListener = new ClickListener(itemViewHolder5, count, col);
                            answerTextView.setOnClickListener(answerClickListener);
                        }

                        if (count == last) {
                            break;
                        }
                        count += step;
                    }
                }

                // With an odd count, for example 5 answers, the pairs cover indices 0 to 3 and the
                // fifth answer goes into a single-answer row.
                if (answers.size() % 2 != 0) {
                    View rowView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.card_poll_answers_row_single, buttonContainer, false);
                    rowView.getClass();
                    ViewGroup row = (LinearLayout) rowView;
                    buttonContainer.addView(row);
                    // Only child 1 of the single row layout receives the text and the click.
                    View answerButton = row.getChildAt(1);
                    answerButton.getClass();
                    TextView answerTextView = (TextView) answerButton;
                    answerTextView.setText(ListUtils.last(answers));
                    // Unlike the paired buttons, this click passes the whole answer list with code
                    // 26.
                    answerTextView.setOnClickListener(new ClickDispatcher(itemViewHolder5, 26, answers));
                }
                return;
            default:
                GalleryItemHolder galleryHolder = (GalleryItemHolder) holder;
                // The default branch expects a TargetPoll; any other item throws
                // ClassCastException.
                Poll targetPoll = (TargetPoll) item;
                targetPoll.getClass();
                // Close goes through code 6 on this adapter, and open dispatches code 28 with the
                // poll.
                galleryHolder.closeButton.setOnClickListener(new ClickHandler(6, this));
                galleryHolder.openButton.setOnClickListener(new ClickDispatcher(this, 28, targetPoll));
                galleryHolder.titleView.setText(targetPoll.getTitle());
                galleryHolder.messageView.setText(targetPoll.getMessage());
        }
    }
}
