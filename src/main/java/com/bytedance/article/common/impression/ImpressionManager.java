/*
 * Tracks how long list items stay visible, grouped by list, and turns that into one JSON array per
 * group, which a subclass wraps as T. Items come in two ways: bound to a native view with
 * bindImpression or bindEventImpression, or reported from a web page's JSON with onWebImpression.
 * Both paths keep one Impression per item in mImpressionMap and list the item under its group in
 * mGroupImpressions. packImpressions only reads this state. packAndClearImpressions also drops
 * items that are neither visible nor still in the group's recent-screen cache. The adapter
 * observers and pause/resume fan out to every registered view, and pause/resume also reach the web
 * impressions currently on screen.
 */
package com.bytedance.article.common.impression;

import android.annotation.TargetApi;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ImpressionManager<T> {
    /**
     * Placeholder value for mCurrentScreenWebImpressions, which is used only as a set of keys.
     */
    private static final Object sObject = new Object();

    /**
     * Key name of the shared group for event impressions. packImpressions skips any group whose
     * key name equals this, so event impressions are never packed.
     */
    private static final String DEFAULT_GROUP = "__impression_default_group__";
    /**
     * Static, so every manager instance shares the same default group once one has created it.
     */
    private static ImpressionGroup sDefaultGroup;
    /**
     * Capacity of each group's ScreenItemCache, i.e. how many recently bound items per group
     * survive packAndClearImpressions regardless of visibility.
     */
    private int mMaxItemCount;
    /**
     * Items per group in first-bind order; bind and web paths check contains before adding, so
     * each item appears once per group.
     */
    private Map<ImpressionGroup, List<ImpressionItem>> mGroupImpressions =
            new HashMap<ImpressionGroup, List<ImpressionItem>>();
    /**
     * Per-group LRU of recently bound items, consulted only when packing with onHide to keep items
     * that may still be on screen.
     */
    private Map<ImpressionGroup, ScreenItemCache<ImpressionItem>> mCurrentScreenItems =
            new HashMap<ImpressionGroup, ScreenItemCache<ImpressionItem>>();
    /**
     * One Impression per item, so rebinding an item to a new view reuses its accumulated timing
     * instead of starting over.
     */
    private Map<ImpressionItem, Impression> mImpressionMap =
            new HashMap<ImpressionItem, Impression>();
    /**
     * Used as a weak set of bound views (values are null), so views that are garbage collected
     * drop out without an explicit unbind.
     */
    private WeakHashMap<ImpressionView, Object> mImpressionViews =
            new WeakHashMap<ImpressionView, Object>();
    /**
     * Extra fields per item, merged into its packed entry after the item's own extras; weak keys
     * let the entry vanish with the item.
     */
    private WeakHashMap<ImpressionItem, JSONObject> mBusinessExtras =
            new WeakHashMap<ImpressionItem, JSONObject>();

    /**
     * Shared item used when an event impression is bound without its own item, so all such views
     * end up sharing a single Impression.
     */
    private static ImpressionItem sDefaultItem;

    /**
     * For a plain Adapter: any data change tells every registered view to refresh.
     */
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            Iterator<ImpressionView> iterator = mImpressionViews.keySet().iterator();
            while (iterator.hasNext()) {
                iterator.next().onDataRefreshed();
            }
        }
    };

    /**
     * For a RecyclerView adapter: every kind of change, including moves and payload updates,
     * triggers the same refresh of all registered views.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        private void refreshViews() {
            Iterator<ImpressionView> iterator = mImpressionViews.keySet().iterator();
            while (iterator.hasNext()) {
                iterator.next().onDataRefreshed();
            }
        }

        @Override
        public void onChanged() {
            super.onChanged();
            refreshViews();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            refreshViews();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            refreshViews();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            refreshViews();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            refreshViews();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            refreshViews();
        }
    };

    /**
     * maxItemCount sizes the recent-screen cache of each group, not the total number of tracked
     * items.
     */
    public ImpressionManager(int maxItemCount) {
        mMaxItemCount = maxItemCount;
    }

    /**
     * Lazily creates the static default group with list type -1 and no extras.
     */
    private ImpressionGroup makeDefaultGroup() {
        if (sDefaultGroup == null) {
            sDefaultGroup = makeGroup(-1, DEFAULT_GROUP, null);
        }

        return sDefaultGroup;
    }

    private ImpressionItem makeDefaultItem() {
        if (sDefaultItem == null) {
            sDefaultItem = makeItem(0, "", null);
        }

        return sDefaultItem;
    }

    /**
     * The anonymous class keeps Object identity equality, so two groups with the same key are
     * still different map keys.
     */
    private static ImpressionGroup makeGroup(final int groupType, final String key,
                                             final JSONObject extras) {
        return new ImpressionGroup() {
            @Override
            public String getKeyName() {
                return key;
            }

            @Override
            public JSONObject getExtra() {
                return extras;
            }

            @Override
            public int getListType() {
                return groupType;
            }
        };
    }

    /**
     * Items built here report 0 for every duration and viewability threshold; the anonymous class
     * keeps identity equality, so web items are reused through mCachedWebItems.
     */
    private static ImpressionItem makeItem(final int type, final String id,
                                           final JSONObject extras) {
        return new ImpressionItem() {
            @Override
            public int getImpressionType() {
                return type;
            }

            @Override
            public String getImpressionId() {
                return id;
            }

            @Override
            public JSONObject getImpressionExtras() {
                return extras;
            }

            @Override
            public long getMinValidDuration() {
                return 0;
            }

            @Override
            public long getMinViewablityDuration() {
                return 0;
            }

            @Override
            public float getMinViewabilityPercentage() {
                return 0;
            }
        };
    }

    /**
     * Builds the JSON entries for one group. An item is emitted only if it has an Impression with
     * times, a non-empty id, isValid() true, and positive startTime and duration. With onHide,
     * every visited item with times is also checked afterwards and removed from tracking unless
     * still visible or recently bound.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private JSONArray packItem(ImpressionGroup group, boolean onHide) {
        JSONArray value = new JSONArray();
        List<ImpressionItem> list = mGroupImpressions.get(group);

        if (list != null) {
            ScreenItemCache<ImpressionItem> currentItems = null;
            Map<ImpressionItem, Object> snapshot = null;

            // The snapshot is taken before the loop, so it reflects the recent-screen cache at the
            // moment of packing.
            if (onHide) {
                currentItems = mCurrentScreenItems.get(group);
                if (currentItems != null) {
                    snapshot = currentItems.snapshot();
                }
            }

            // Both clocks are read once so every entry in this pack shares the same reference
            // point.
            long uptime = SystemClock.elapsedRealtime();
            long curr = System.currentTimeMillis();

            for (Iterator<ImpressionItem> iterator = list.iterator(); iterator.hasNext();) {
                ImpressionItem item = iterator.next();
                Impression impression = mImpressionMap.get(item);
                if (impression == null) {
                    continue;
                }

                Impression.ImpressionTimes times = impression.getTimes();
                if (times == null) {
                    continue;
                }

                // The hook runs for every item that has times, including ones that fail the
                // validity check below and are not emitted.
                onPackImpression(item, impression, onHide);
                if (!TextUtils.isEmpty(item.getImpressionId()) && impression.isValid()
                        && times.startTime > 0 && times.duration > 0) {
                    JSONObject subValue = new JSONObject();

                    try {
                        subValue.put("id", item.getImpressionId());
                        subValue.put("type", item.getImpressionType());

                        // Converts startTime from the elapsedRealtime clock to wall-clock time:
                        // with curr 5,000,000, uptime 90,000 and startTime 30,000, time is
                        // 5,000,000 − 60,000 = 4,940,000 ms, emitted as 4940 seconds. A startTime
                        // not behind uptime leaves curr unchanged.
                        long time = curr;
                        long startTime = times.startTime;

                        if (uptime > startTime) {
                            time -= (uptime - startTime);
                        }

                        subValue.put("time", time / 1000);

                        long duration = times.duration;
                        long maxDuration = times.maxDuration;

                        if (duration > 0) {
                            subValue.put("duration", duration);
                        }

                        // max_duration is written only when positive and different from duration,
                        // so equal values produce just "duration".
                        if (maxDuration > 0 && duration != maxDuration) {
                            subValue.put("max_duration", maxDuration);
                        }

                        // Extras are copied key by key after the fixed fields, so an extra named
                        // id, type, time or duration replaces that field.
                        JSONObject extras = item.getImpressionExtras();
                        if (extras != null) {
                            Iterator<String> names = extras.keys();
                            while (names.hasNext()) {
                                String name = names.next();
                                Object obj = extras.opt(name);
                                subValue.put(name, obj);
                            }
                        }

                        // Business extras are copied last and win over item extras with the same
                        // name.
                        extras = mBusinessExtras.get(item);
                        if (extras != null) {
                            Iterator<String> names = extras.keys();
                            while (names.hasNext()) {
                                String name = names.next();
                                Object obj = extras.opt(name);
                                subValue.put(name, obj);
                            }
                        }
                    } catch (JSONException e) {
                        // On a JSONException the entry keeps the fields put so far and is still
                        // appended below.
                        e.printStackTrace();
                    }

                    value.put(subValue);
                    // Removal goes through the iterator so the group list can shrink while it is
                    // being walked.
                    if (onHide) {
                        impression.updateTimes();
                        // Kept if the Impression still reports visible or the item is in the
                        // recent-screen snapshot; otherwise both its Impression and its list slot
                        // are dropped, and a later bind starts a fresh Impression.
                        if (!impression.isVisible() && (snapshot == null
                                || !snapshot.containsKey(item))) {
                            mImpressionMap.remove(item);
                            iterator.remove();
                        }
                    }
                } else {
                    // Items that were not emitted get the same onHide cleanup, so invalid or
                    // zero-duration impressions don't accumulate.
                    if (onHide) {
                        impression.updateTimes();
                        if (!impression.isVisible() && (snapshot == null
                                || !snapshot.containsKey(item))) {
                            mImpressionMap.remove(item);
                            iterator.remove();
                        }
                    }
                }
            }
        }

        return value;
    }

    /**
     * Wraps a group's non-empty array into the caller's result type; returning null leaves the
     * group out of the packed list.
     */
    protected abstract T packGroup(ImpressionGroup group, JSONArray items);

    /**
     * Returns null for a null item or an item that was never bound or reported.
     */
    protected Impression getImpressionByItem(ImpressionItem item) {
        Impression impression = null;

        if (item != null) {
            impression = mImpressionMap.get(item);
        }

        return impression;
    }

    /**
     * Hook for subclasses, called just before an item's entry is considered; onHide tells whether
     * this pack also clears.
     */
    protected void onPackImpression(ImpressionItem item, Impression impression, boolean onHide) {

    }

    /**
     * Forgets all groups, items, views and extras; the web maps are cleared only if a web event
     * has created them.
     */
    public void reset() {
        mGroupImpressions.clear();
        mCurrentScreenItems.clear();
        mImpressionMap.clear();
        mImpressionViews.clear();
        mBusinessExtras.clear();
        if (mCurrentScreenWebImpressions != null) {
            mCurrentScreenWebImpressions.clear();
        }

        if (mCachedWebGroups != null) {
            mCachedWebGroups.clear();
        }
        
        if (mCachedWebItems != null) {
            mCachedWebItems.clear();
        }
    }

    /**
     * Groups are packed in HashMap iteration order, so the output order is not bind order. Groups
     * whose array comes out empty produce nothing, but stay in mGroupImpressions.
     */
    private List<T> packImpressions(boolean onHide) {
        List<T> values = new ArrayList<T>();
        Iterator<ImpressionGroup> iterator = mGroupImpressions.keySet().iterator();
        while (iterator.hasNext()) {
            ImpressionGroup group = iterator.next();
            // The skip compares key names, so any group, including one parsed from web JSON, whose
            // key equals DEFAULT_GROUP is skipped as well.
            if (DEFAULT_GROUP.equals(group.getKeyName())) {
                continue;
            }
            JSONArray items = packItem(group, onHide);
            if (items.length() > 0) {
                T obj = packGroup(group, items);
                if (obj != null) {
                    values.add(obj);
                }
            }
        }

        return values;
    }

    /**
     * Reads durations without removing anything, so repeated calls can report the same items
     * again.
     */
    public List<T> packImpressions() {
        return packImpressions(false);
    }

    /**
     * Same packing, but also prunes items that are off screen and not recently bound; see
     * packItem.
     */
    public List<T> packAndClearImpressions() {
        return packImpressions(true);
    }

    /**
     * Native views are paused first, then web impressions currently marked visible.
     */
    public void pauseImpressions() {
        Iterator<ImpressionView> iterator = mImpressionViews.keySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().pauseImpression();
        }
        pauseWebImpressions();
    }

    public void resumeImpressions() {
        Iterator<ImpressionView> iterator = mImpressionViews.keySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().resumeImpression();
        }
        resumeWebImpressions();
    }

    /**
     * Registers the observer, then fires it once so views already bound refresh against the
     * current data. The platform throws IllegalStateException when the observer is already
     * registered; it is swallowed, which also skips the immediate refresh.
     */
    public void bindAdapter(Adapter adapter) {
        try {
            adapter.registerDataSetObserver(mDataSetObserver);
            mDataSetObserver.onChanged();
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Unregistering an observer that was never registered throws IllegalStateException, which is
     * swallowed.
     */
    public void unbindAdapter(Adapter adapter) {
        try {
            adapter.unregisterDataSetObserver(mDataSetObserver);
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Same as the Adapter variant: register, refresh once, and ignore a repeat registration.
     */
    public void bindAdapter(RecyclerView.Adapter<?> adapter) {
        try {
            adapter.registerAdapterDataObserver(mAdapterDataObserver);
            mAdapterDataObserver.onChanged();
        } catch (IllegalStateException e) {

        }
    }

    public void unbindAdapter(RecyclerView.Adapter<?> adapter) {
        try {
            adapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Event impressions always go to the shared default group, which packing skips, and are not
     * persistent.
     */
    public void bindEventImpression(@NonNull ImpressionView impressionView,
                                    @Nullable VisibilityListener visibilityListener) {
        bindEventImpression(null, impressionView, visibilityListener, null);
    }

    public void bindEventImpression(@NonNull ImpressionItem impressionItem,
                                    @NonNull ImpressionView impressionView,
                                    @Nullable VisibilityListener visibilityListener) {
        bindEventImpression(impressionItem, impressionView, visibilityListener, null);
    }

    /**
     * Only this overload sets impressionType for an event impression; the others pass 0.
     */
    public void bindEventImpression(@NonNull ImpressionView impressionView,
                                    @Nullable ExtendedVisibilityListener extendedVisibilityListener,
                                    int impressionType) {
        bindEventImpression(null, impressionView, null, extendedVisibilityListener,
                impressionType);
    }

    public void bindEventImpression(@NonNull ImpressionView impressionView,
                                    @Nullable ExtendedVisibilityListener extendedVisibilityListener) {
        bindEventImpression(null, impressionView, null, extendedVisibilityListener);
    }

    public void bindEventImpression(@NonNull ImpressionItem impressionItem,
                                    @NonNull ImpressionView impressionView,
                                    @Nullable ExtendedVisibilityListener extendedVisibilityListener) {
        bindEventImpression(impressionItem, impressionView, null, extendedVisibilityListener);
    }

    /**
     * Silently ignores a null group, item or view. The builder settings (thresholds, type,
     * persistent) apply only when the item first gets its Impression; later binds keep that
     * Impression and only swap its listeners.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void bindImpression(@NonNull ImpressionGroup impressionGroup,
                               @NonNull ImpressionItem impressionItem,
                               @NonNull ImpressionView impressionView,
                               @Nullable VisibilityListener visibilityListener,
                               @Nullable ExtendedVisibilityListener extendedVisibilityListener,
                               boolean persistent, int impressionType) {
        if (impressionGroup == null || impressionItem == null || impressionView == null) {
            return;
        }

        Impression impression = mImpressionMap.get(impressionItem);
        if (impression == null) {
            impression = new Impression.ImpressionBuilder()
                    .setMinValidDuration(impressionItem.getMinValidDuration())
                    .setMinViewabilityDuration(impressionItem.getMinViewablityDuration())
                    .setMinViewabilityPercentage(impressionItem.getMinViewabilityPercentage())
                    .setImpressionType(impressionType)
                    .setPersistent(persistent)
                    .setVisibilityListener(visibilityListener)
                    .setExtendedVisibilityListener(extendedVisibilityListener)
                    .build();
            mImpressionMap.put(impressionItem, impression);
        } else {
            // On rebind both listeners are replaced, so passing null removes a listener set
            // earlier.
            impression.setVisibilityListener(visibilityListener);
            impression.setExtendedVisibilityListener(extendedVisibilityListener);
        }

        impressionView.bindImpression(impression);
        // Views are kept as weak keys with null values, acting as a set for pause, resume and
        // refresh fan-out.
        if (!mImpressionViews.containsKey(impressionView)) {
            mImpressionViews.put(impressionView, null);
        }

        List<ImpressionItem> items = mGroupImpressions.get(impressionGroup);
        if (items == null) {
            items = new ArrayList<ImpressionItem>();
            mGroupImpressions.put(impressionGroup, items);
        }

        // contains is a linear scan of the group list, so each bind costs time proportional to the
        // group's size.
        if (!items.contains(impressionItem)) {
            items.add(impressionItem);
        }

        // Every bind re-adds the item, marking it most recent; beyond mMaxItemCount the oldest
        // items fall out and can then be pruned when packing with onHide.
        ScreenItemCache<ImpressionItem> cacheItems = mCurrentScreenItems.get(impressionGroup);
        if (cacheItems == null) {
            cacheItems = new ScreenItemCache<ImpressionItem>(mMaxItemCount);
            mCurrentScreenItems.put(impressionGroup, cacheItems);
        }
        cacheItems.add(impressionItem);
    }

    /**
     * Defaults: no listeners, persistent, type 0.
     */
    public void bindImpression(@NonNull ImpressionGroup impressionGroup,
                               @NonNull ImpressionItem impressionItem,
                               @NonNull ImpressionView impressionView) {
        bindImpression(impressionGroup, impressionItem, impressionView, null, null, true);
    }

    public void bindImpression(@NonNull ImpressionGroup impressionGroup,
                               @NonNull ImpressionItem impressionItem,
                               @NonNull ImpressionView impressionView,
                               @Nullable VisibilityListener visibilityListener,
                               boolean persistent) {
        bindImpression(impressionGroup, impressionItem, impressionView, visibilityListener, null,
                persistent);
    }

    public void bindImpression(@NonNull ImpressionGroup impressionGroup,
                               @NonNull ImpressionItem impressionItem,
                               @NonNull ImpressionView impressionView,
                               @Nullable ExtendedVisibilityListener extendedVisibilityListener,
                               boolean persistent) {
        bindImpression(impressionGroup, impressionItem, impressionView, null,
                extendedVisibilityListener, persistent);
    }

    public void bindImpression(@NonNull ImpressionGroup impressionGroup,
                               @NonNull ImpressionItem impressionItem,
                               @NonNull ImpressionView impressionView,
                               @Nullable VisibilityListener visibilityListener,
                               @Nullable ExtendedVisibilityListener extendedVisibilityListener,
                               boolean persistent) {
        bindImpression(impressionGroup, impressionItem, impressionView, visibilityListener,
                extendedVisibilityListener, persistent, 0);
    }

    /**
     * Replaces any extras set earlier for the same item; items from makeItem match by identity
     * only.
     */
    public void bindBusinessExtra(ImpressionItem impressionItem, JSONObject extras) {
        mBusinessExtras.put(impressionItem, extras);
    }

    /**
     * Passes impressionType 0.
     */
    private void bindEventImpression(@Nullable ImpressionItem impressionItem,
                                     @NonNull ImpressionView impressionView,
                                     @Nullable VisibilityListener visibilityListener,
                                     @Nullable ExtendedVisibilityListener extendedVisibilityListener) {
        bindEventImpression(impressionItem, impressionView, visibilityListener,
                extendedVisibilityListener, 0);
    }

    /**
     * A null item is replaced by the shared default item, so every such view shares one
     * Impression.
     */
    private void bindEventImpression(@Nullable ImpressionItem impressionItem,
                                     @NonNull ImpressionView impressionView,
                                     @Nullable VisibilityListener visibilityListener,
                                     @Nullable ExtendedVisibilityListener extendedVisibilityListener,
                                     int impressionType) {
        if (impressionItem == null) {
            impressionItem = makeDefaultItem();
        }

        bindImpression(makeDefaultGroup(), impressionItem, impressionView, visibilityListener,
                extendedVisibilityListener, false, impressionType);
    }

    /**
     * Touches only web impressions last reported as visible; nothing happens before the first web
     * event.
     */
    public void pauseWebImpressions() {
        if (mCurrentScreenWebImpressions != null && !mCurrentScreenWebImpressions.isEmpty()) {
            for (Impression impression : mCurrentScreenWebImpressions.keySet()) {
                impression.pause();
            }
        }
    }

    public void resumeWebImpressions() {
        if (mCurrentScreenWebImpressions != null && !mCurrentScreenWebImpressions.isEmpty()) {
            for (Impression impression : mCurrentScreenWebImpressions.keySet()) {
                impression.resume();
            }
        }
    }

    /**
     * Web impressions currently reported as on screen, created lazily on the first web event.
     */
    private HashMap<Impression, Object> mCurrentScreenWebImpressions;

    /**
     * The group comes from top-level fields of the same JSON; if they are missing or invalid the
     * group is null and the call below does nothing.
     */
    public void onWebImpression(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        ImpressionGroup impressionGroup = parseWebImpressionGroup(jsonObject);
        onWebImpression(impressionGroup, jsonObject);
    }

    /**
     * "impressions_in" is handled before "impressions_out", so an item listed in both ends up
     * paused and off screen.
     */
    public void onWebImpression(ImpressionGroup impressionGroup, JSONObject jsonObject) {
        if (impressionGroup == null || jsonObject == null) {
            return;
        }

        List<ImpressionItem> impressionItems = parseWebImpressionItems(
                jsonObject.optJSONArray("impressions_in"));
        if (impressionItems != null && !impressionItems.isEmpty()) {
            onWebImpression(impressionGroup, impressionItems, true);
        }

        impressionItems = parseWebImpressionItems(jsonObject.optJSONArray("impressions_out"));
        if (impressionItems != null && !impressionItems.isEmpty()) {
            onWebImpression(impressionGroup, impressionItems, false);
        }
    }

    public void onWebImpression(ImpressionGroup impressionGroup, List<ImpressionItem> impressionItems,
                             boolean visibility) {
        for (ImpressionItem impressionItem : impressionItems) {
            onWebImpression(impressionGroup, impressionItem, visibility);
        }
    }

    /**
     * Creates a persistent Impression with the item's duration thresholds but no viewability
     * percentage, type or listeners. The item is added to its group but not to the recent-screen
     * cache, so packing with onHide keeps it only while its Impression reports visible.
     */
    public void onWebImpression(ImpressionGroup impressionGroup, ImpressionItem impressionItem,
                             boolean visibility) {
        if (impressionGroup == null || impressionItem == null) {
            return;
        }

        Impression impression = mImpressionMap.get(impressionItem);
        if (impression == null) {
            impression = new Impression.ImpressionBuilder()
                    .setMinValidDuration(impressionItem.getMinValidDuration())
                    .setMinViewabilityDuration(impressionItem.getMinViewablityDuration())
                    .setPersistent(true)
                    .build();
            mImpressionMap.put(impressionItem, impression);
        }

        List<ImpressionItem> items = mGroupImpressions.get(impressionGroup);
        if (items == null) {
            items = new ArrayList<ImpressionItem>();
            mGroupImpressions.put(impressionGroup, items);
        }

        if (!items.contains(impressionItem)) {
            items.add(impressionItem);
        }

        if (mCurrentScreenWebImpressions == null) {
            mCurrentScreenWebImpressions = new HashMap<Impression, Object>();
        }

        // Visible items are resumed and joined to the on-screen set, so later pause/resume calls
        // reach them; hidden ones are paused and leave the set.
        if (visibility) {
            impression.resume();
            mCurrentScreenWebImpressions.put(impression, sObject);
        } else {
            impression.pause();
            mCurrentScreenWebImpressions.remove(impression);
        }
    }

    /**
     * Holds groups strongly by "type:key", so a repeated web group resolves to the same instance
     * and therefore the same key in mGroupImpressions.
     */
    private Map<String, ImpressionGroup> mCachedWebGroups;
    /**
     * Holds items weakly by "type:id"; an item is reused while the manager's maps still reference
     * it, and a fresh instance is made after it is collected.
     */
    private WeakValueCache<String, ImpressionItem> mCachedWebItems;

    /**
     * Requires a non-negative imp_group_list_type and a non-empty imp_group_key_name;
     * imp_group_extra is a JSON string, parsed only when the group is first seen.
     */
    private ImpressionGroup parseWebImpressionGroup(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        int groupType = jsonObject.optInt("imp_group_list_type", -1);
        String key = jsonObject.optString("imp_group_key_name");
        String extra = jsonObject.optString("imp_group_extra");
        if (groupType < 0 || TextUtils.isEmpty(key)) {
            return null;
        }

        if (mCachedWebGroups == null) {
            mCachedWebGroups = new HashMap<String, ImpressionGroup>();
        }

        // For example, type 3 with key "feed" is cached as "3:feed", so the same key under another
        // type is a separate group.
        String uid = groupType + ":" + key;
        ImpressionGroup impressionGroup = mCachedWebGroups.get(uid);
        if (impressionGroup == null) {
            JSONObject extraJsonObject = null;
            // A malformed extra string leaves the group with null extras.
            if (!TextUtils.isEmpty(extra)) {
                try {
                    extraJsonObject = new JSONObject(extra);
                } catch (JSONException e1) {

                }
            }

            impressionGroup = makeGroup(groupType, key, extraJsonObject);
            mCachedWebGroups.put(uid, impressionGroup);
        }

        return impressionGroup;
    }

    /**
     * Same rules as groups, with imp_item_type and imp_item_id. Extras are parsed only for the
     * first instance, so different extras sent later for the same "type:id" are ignored while it
     * is cached.
     */
    private ImpressionItem parseWebImpressionItem(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        int type = jsonObject.optInt("imp_item_type", -1);
        String id = jsonObject.optString("imp_item_id");
        String extra = jsonObject.optString("imp_item_extra");
        if (type < 0 || TextUtils.isEmpty(id)) {
            return null;
        }

        if (mCachedWebItems == null) {
            mCachedWebItems = new WeakValueCache<String, ImpressionItem>();
        }

        String uid = type + ":" + id;
        ImpressionItem impressionItem = mCachedWebItems.get(uid);
        if (impressionItem == null) {
            JSONObject extraJsonObject = null;
            if (!TextUtils.isEmpty(extra)) {
                try {
                    extraJsonObject = new JSONObject(extra);
                } catch (JSONException e1) {

                }
            }

            impressionItem = makeItem(type, id, extraJsonObject);
            mCachedWebItems.put(uid, impressionItem);
        }

        return impressionItem;
    }

    /**
     * Returns null for a missing or empty array; elements that are not objects or fail validation
     * are skipped, so the list may come back empty.
     */
    private List<ImpressionItem> parseWebImpressionItems(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }

        List<ImpressionItem> items = new ArrayList<ImpressionItem>();
        int len = jsonArray.length();

        for (int i = 0; i < len; i++) {
            ImpressionItem item = parseWebImpressionItem(jsonArray.optJSONObject(i));
            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }
}
