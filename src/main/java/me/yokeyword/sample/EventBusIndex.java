/*
 * Gives EventBus a prebuilt table of which subscriber methods each listed fragment or activity
 * has, so registration can skip scanning classes by reflection. The static initializer fills one
 * map once, when the class is first loaded. Each entry is keyed by the subscriber class and pairs
 * method names with their event types. EventBus then calls getSubscriberInfo with each class it
 * registers and reads only that map. An instance has to be added to the EventBus builder as an
 * index before the bus is built, or the table is never consulted.
 */
package me.yokeyword.sample;

import com.tordemex.cld.ui.event.CommentEvent;
import com.tordemex.cld.ui.event.DhIdEvent;
import com.tordemex.cld.ui.event.HotEvent;
import com.tordemex.cld.ui.event.PathEvent;
import com.tordemex.cld.ui.event.SearchEvent;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.event.TabSelectedEvent;
import com.tordemex.cld.ui.event.TalkSelectedEvent;
import com.tordemex.cld.ui.event.TitleEvent;
import com.tordemex.cld.ui.event.TypeEvent;
import com.tordemex.cld.ui.event.VedioEvent;
import com.tordemex.cld.ui.event.WebListenerEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Shared by every instance and keyed by the subscriber's concrete class. Nothing in this code
     * changes it after the static initializer finishes.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to also look up the subscriber's superclasses. Each
        // SubscriberMethodInfo built with only a name and an event type uses the library defaults:
        // posting thread mode, priority 0 and not sticky.
        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.TalkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("pathEvent", PathEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.HotListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("TypeEvent", TypeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.HorSearchSayListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setSearch", SearchEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.HorSearchListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("SearchEvent", SearchEvent.class),
        }));

        // A class can list several handlers, one SubscriberMethodInfo each. EventBus resolves each
        // entry by the exact method name plus its single parameter type, so renaming a handler or
        // changing its parameter means changing the matching entry here too.
        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.MainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", StartBrotherEvent.class),
            new SubscriberMethodInfo("tabSelectedEvent", TabSelectedEvent.class),
            new SubscriberMethodInfo("talkSelectedEvent", TalkSelectedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.VedioFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("pathEvent", PathEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.HorSearchUserListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setSearch", SearchEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("vedioEnvent", VedioEvent.class),
        }));

        // The method name and event class are separate fields, so a handler name need not match
        // the event it receives. Here a method called talkSelectedEvent is registered for
        // HotEvent.
        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.DynamicPostFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("talkSelectedEvent", HotEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.HotUserFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("TypeEvent", TypeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.PlayCarEssenceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setCrilcle", TitleEvent.class),
            new SubscriberMethodInfo("setDhIdEvent", DhIdEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.WebNoTitleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("webListener", WebListenerEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.activity.SingleArtActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", CommentEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.MineCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", CommentEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.tordemex.cld.ui.fragment.PlayCarAllFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setCrilcle", TitleEvent.class),
            new SubscriberMethodInfo("setDhIdEvent", DhIdEvent.class),
        }));

    }

    /**
     * HashMap.put replaces any earlier entry for the same class. Registering a class twice would
     * keep only the last method list.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not listed here. EventBus takes that as "not indexed" and
        // finds that class's subscriber methods another way.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
