/*
 * Factory contract that builds a non-null RefreshHeader from a Context and a RefreshContent.
 */
package ui.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

public interface HeaderCreator {
    @NonNull
    RefreshHeader createHeader(@NonNull Context context, @NonNull RefreshContent content);
}
