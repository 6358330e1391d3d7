/*
 * Contract the manager drives: bind an Impression, refresh on data change, pause and resume.
 */
package com.bytedance.article.common.impression;

public interface ImpressionView {
    public void onDataRefreshed();
    public void bindImpression(Impression impression);
    public void pauseImpression();
    public void resumeImpression();
}
