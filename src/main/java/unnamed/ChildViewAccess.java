/*
 * Lets callers read a container's children by index, each child's start and end positions, and the
 * container's start and end offsets.
 */
package unnamed;

import android.view.View;

public interface ChildViewAccess {
	View getChildAt(int index);

	int getViewStart(View view);

	int getViewEnd(View view);

	int getStartOffset();

	int getEndOffset();
}
