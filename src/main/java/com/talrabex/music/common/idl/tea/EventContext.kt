/*
 * Carries the context of an event (page, scene, search and queue identifiers, rank, channel) plus
 * a JSON object of free-form extras, and links each context to the one it came from through from.
 * The companion's obtain methods derive a child context from a parent, and clone copies an
 * instance and then overrides chosen fields. writeToParcel and the Parcel constructor must write
 * and read the same fields in the same order. The parcel carries neither from nor the extras; only
 * the in-process pool restores them. Every access to the extras locks on the extras object itself.
 */
package com.talrabex.music.common.idl.tea

import com.google.gson.annotations.SerializedName
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.GuardedBy
import androidx.annotation.Keep
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject

@Keep
open class EventContext protected constructor() : Parcelable {

    /**
     * The companion, named CREATOR, serves as the Parcelable.Creator that rebuilds instances from
     * a parcel; create() gives an empty instance because the primary constructor is protected.
     */
    companion object CREATOR : Parcelable.Creator<EventContext> {
        fun create():EventContext{
            return EventContext()
        }

        override fun createFromParcel(parcel: Parcel): EventContext {
            return EventContext(parcel)
        }

        override fun newArray(size: Int): Array<EventContext?> = arrayOfNulls(size)

        // Instances written to a parcel, keyed by id, so that reading them back in the same
        // process restores the full context including the extras and the parent. They are held
        // weakly: the pool does not keep a written instance alive, so once it is collected a read
        // gets only the parceled fields.
        private val mSceneStatePools = ConcurrentHashMap<Int, WeakReference<EventContext>>()

        /**
         * Gives each parcel write a new id. A pool entry stays until a parcel with that id is read
         * back in this process, or until the next write once its instance has been collected.
         */
        private var mId = AtomicInteger()

        /**
         * One shared instance with every field at its default, created once when the companion
         * loads; its fields stay mutable, so a change to it is seen by every user.
         */
        val ROOT = EventContext()

        /**
         * Starts from obtain(parent) and then sets the page. A null newScene keeps the parent's
         * scene, and a null newSubScene leaves Scene.none, because obtain(parent) does not copy
         * subSceneName.
         */
        fun obtain(parent: EventContext, newPage: Page, newScene: Scene?, newSubScene: Scene? = null): EventContext {
            return obtain(parent).apply {
                this.page = newPage
                if (newScene != null) {
                    this.sceneName = newScene
                }
                if (newSubScene != null) {
                    this.subSceneName = newSubScene
                }
            }
        }

        fun obtain(newPage: Page, newScene: Scene?, newSubScene: Scene? = null): EventContext {
            return EventContext().apply {
                // from gets an empty context rather than null, so code that follows from always
                // finds an instance with default fields.
                from = EventContext()
                this.page = newPage
                if (newScene != null) {
                    this.sceneName = newScene
                }
                if (newSubScene != null) {
                    this.subSceneName = newSubScene
                }
            }
        }

        /**
         * Copies page, request and search ids, scene, enter method and channel, and links back to
         * the parent. subSceneName, groupId, groupType, rank, the queue types and the extras are
         * not copied and keep their defaults.
         */
        fun obtain(parent: EventContext): EventContext {
            return EventContext().apply {
                from = parent

                page = parent.page

                requestId = parent.requestId
                searchId = parent.searchId
                searchSessionId = parent.searchSessionId
                sceneName = parent.sceneName
                searchMethod = parent.searchMethod
                enterMethod = parent.enterMethod
                channel = parent.channel
            }
        }
    }

    @field:SerializedName("scene_name")
    var sceneName: Scene? = Scene.none

    /**
     * Not nullable, unlike sceneName, so writeToParcel reads its name without a null check.
     */
    @field:SerializedName("sub_scene_name")
    var subSceneName: Scene = Scene.none

    /**
     * Free-form keys kept outside the fields; clone and update carry them along, but the parcel
     * does not.
     */
    @GuardedBy("mExtra")
    private val mExtra = JSONObject()

    @field:SerializedName("page")
    var page: Page? = null

    @field:SerializedName("group_id")
    var groupId: String? = null
    @field:SerializedName("group_type")
    var groupType: GroupType? = null

    @field:SerializedName("request_id")
    var requestId: String? = null

    @field:SerializedName("search_id")
    var searchId: String? = null

    @field:SerializedName("search_session_id")
    var searchSessionId: String? = null

    @field:SerializedName("rank")
    var rank: Int? = null

    @field:SerializedName("search_method")
    var searchMethod: String? = null

    @field:SerializedName("enter_method")
    var enterMethod: String? = null

    @field:SerializedName("queue_type")
    var queueType: String? = null

    @field:SerializedName("sub_queue_type")
    var subQueueType: String? = null

    @field:SerializedName("channel")
    var channel: String? = null

    /**
     * Parent link set by obtain; it is not written to the parcel, so only the pool restores it.
     */
    @field:SerializedName("from")
    var from: EventContext? = null

    /**
     * A null string read here turns page, sceneName, subSceneName and groupType into objects built
     * from an empty string, and turns groupId, requestId and searchId into empty strings, so these
     * never come back null from the parcel alone.
     */
    constructor(parcel: Parcel) : this() {
        val id = parcel.readInt()
        page = Page(parcel.readString() ?: "")

        sceneName = Scene(parcel.readString() ?: "")
        subSceneName = Scene(parcel.readString() ?: "")

        groupId = parcel.readString() ?: ""
        groupType = GroupType(parcel.readString() ?: "")


        requestId = parcel.readString() ?: ""
        searchId = parcel.readString() ?: ""
        searchSessionId = parcel.readString()
        rank = getRank(parcel)
        searchMethod = parcel.readString()
        enterMethod = parcel.readString()
        queueType = parcel.readString()
        subQueueType = parcel.readString()
        channel = parcel.readString()

        // If this process wrote the parcel, nobody has read it yet and the written instance is still
        // alive, it overrides the parceled fields. This restores from and the extras, which the
        // parcel does not carry. rank keeps its parceled value.
        mSceneStatePools.remove(id)?.get()?.let { context ->
            sceneName = context.sceneName
            subSceneName = context.subSceneName
            page = context.page

            searchId = context.searchId
            searchSessionId = context.searchSessionId
            requestId = context.requestId
            groupId = context.groupId
            groupType = context.groupType
            from = context.from
            searchMethod = context.searchMethod
            enterMethod = context.enterMethod
            queueType = context.queueType
            subQueueType = context.subQueueType
            channel = context.channel

            // Takes this instance's extras lock, and writeExtraTo then takes the source's, merging
            // the source's extras into this still-empty set.
            synchronized(mExtra) {
                context.writeExtraTo(mExtra)
            }
        }
    }

    /**
     * Encodes null as -1 so the rank fits an int. getRank maps any negative value back to null, so
     * null and -5 both read back as null, while 3 reads back as 3.
     */
    private fun writeRank(dest: Parcel, rank: Int?) {
        val value = rank ?: -1
        dest.writeInt(value)
    }

    private fun getRank(dest: Parcel): Int? {
        val value = dest.readInt()
        if (value < 0) {
            return null
        }
        return value
    }

    /**
     * Copies every field and the extras into newInstance(), so a subclass that overrides
     * newInstance gets clones of its own type. Each non-null argument then replaces the copied
     * value; null means keep, so clone cannot clear a field. Example: clone(newRank = 2) on a
     * context with rank 5 gives rank 2 and leaves everything else equal.
     */
    fun clone(
        newScene: Scene? = null,
        newSubScene: Scene? = null,
        newRequestId: String? = null,
        newPage: Page? = null,
        newGroupId: String? = null,
        newGroupType: GroupType? = null,
        newFrom: EventContext? = null,
        newSearchId: String? = null,
        newRank: Int? = null,
        enterMethod: String? = null,
        newChannel: String? = null,
    ): EventContext {
        return newInstance().apply {
            update(this@EventContext)

            if (newScene != null) {
                this.sceneName = newScene
            }

            if (newSubScene != null) {
                this.subSceneName = newSubScene
            }

            if (newRequestId != null) {
                this.requestId = newRequestId
            }

            if (newPage != null) {
                this.page = newPage
            }

            if (newGroupId != null) {
                this.groupId = newGroupId
            }
            if (newGroupType != null) {
                this.groupType = newGroupType
            }

            if (newFrom != null) {
                this.from = newFrom
            }
            if (newSearchId != null) {
                this.searchId = newSearchId
            }

            if (newRank != null) {
                this.rank = newRank
            }

            if (enterMethod != null) {
                this.enterMethod = enterMethod
            }
            if (newChannel != null) {
                this.channel = newChannel
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Removes each excluded key from this context's own extras before serialising, so those keys
     * stay gone for later calls and for clones. The bundle holds the remaining extras as one JSON
     * string under tag.
     */
    fun getCommercialExtraBundle(tag: String, excludeKeys: List<String> = emptyList()): Bundle {
        synchronized(mExtra) {
            for (key in excludeKeys) {
                mExtra.remove(key)
            }
            val bundle = Bundle()
            bundle.putString(tag, mExtra.toString())
            return bundle
        }
    }

    /**
     * Returns -1 when the key is missing or its value cannot be read as a number.
     */
    fun getInt(key: String): Int {
        synchronized(mExtra) {
            return mExtra.optInt(key, -1)
        }
    }

    /**
     * Returns an empty string when the key is missing.
     */
    fun getString(key: String): String {
        synchronized(mExtra) {
            return mExtra.optString(key, "")
        }
    }

    /**
     * Factory used by clone; subclasses override it to return their own type.
     */
    protected open fun newInstance(): EventContext {
        return EventContext()
    }

    /**
     * Lists only page, scene, request and group fields, leaving out the search fields, rank and
     * extras.
     */
    override fun toString(): String {
        return "{page:$page; scene:$sceneName; requestId:$requestId, groupId:$groupId, groupType:$groupType}"
    }

    /**
     * Stores one extra, replacing any earlier value for the same key.
     */
    @Throws(JSONException::class)
    fun update(key: String, value: Any) {
        synchronized(mExtra) {
            mExtra.put(key, value)
        }
    }

    /**
     * Merges the keys of a JSON object string into the extras, skipping excludeKeys. Text that
     * does not parse throws in the JSONObject constructor before any key is put. The exception is
     * swallowed, so the extras stay unchanged.
     */
    fun updateJson(json: String, excludeKeys: List<String> = emptyList()) {
        synchronized(mExtra) {
            try {
                val extra = JSONObject(json)
                val keys = extra.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (!excludeKeys.contains(key)){
                        mExtra.put(key, extra.opt(key))
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Copies every extra into jsonObject, overwriting the keys it already has and leaving its
     * other keys in place.
     */
    fun writeExtraTo(jsonObject: JSONObject) {
        synchronized(mExtra) {
            val keys = mExtra.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                jsonObject.put(key, mExtra.get(key))
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write stores a weak reference to this instance in the pool under a new id, and
        // drops the entries whose instance has been collected.
        val id = mId.incrementAndGet()
        // Entries whose instance has been collected are dropped here, so the pool does not keep
        // growing.
        mSceneStatePools.values.removeAll { it.get() == null }
        mSceneStatePools[id] = WeakReference(this)
        // The id goes first because the Parcel constructor reads it first to look up the pool.
        parcel.writeInt(id)
        parcel.writeString(page?.name)
        parcel.writeString(sceneName?.sceneName)
        parcel.writeString(subSceneName.sceneName)

        parcel.writeString(groupId)
        parcel.writeString(groupType?.value)

        parcel.writeString(requestId)
        parcel.writeString(searchId)
        parcel.writeString(searchSessionId)
        writeRank(parcel, rank)
        parcel.writeString(searchMethod)
        parcel.writeString(enterMethod)
        parcel.writeString(queueType)
        parcel.writeString(subQueueType)
        parcel.writeString(channel)
    }

    /**
     * Copies every field from eventContext, including from, rank and the queue types, then merges
     * its extras into these. Keys present in both take the source's value, and keys found only
     * here remain. This instance's extras lock is held while writeExtraTo takes the source's.
     */
    open fun update(eventContext: EventContext) {
        from = eventContext.from

        sceneName = eventContext.sceneName
        subSceneName = eventContext.subSceneName
        page = eventContext.page

        searchId = eventContext.searchId
        searchSessionId = eventContext.searchSessionId
        requestId = eventContext.requestId
        groupId = eventContext.groupId
        groupType = eventContext.groupType
        rank = eventContext.rank
        searchMethod = eventContext.searchMethod
        enterMethod = eventContext.enterMethod
        channel = eventContext.channel
        queueType = eventContext.queueType
        subQueueType = eventContext.subQueueType

        synchronized(mExtra) { eventContext.writeExtraTo(mExtra) }
    }
}
