/*
 * Factory contract that builds a non-null RefreshFooter from a Context and a RefreshContent.
 */
package ui.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

public interface FooterCreator {
    @NonNull
    RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshContent content);
}
