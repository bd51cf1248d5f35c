// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), written from this app's callers: a RecyclerView
// with header views, pull-to-refresh / load-more callbacks and an empty view.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    /** Header view types count down from here, away from the caller adapter's own types. */
    private static final int HEADER_TYPE = -10000;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> mHeaders = new ArrayList<>();
    private LoadingListener mListener;
    private boolean mPullRefreshEnabled = true, mLoadingMoreEnabled = true;
    private boolean mRefreshing, mLoadingData, mNoMore;
    private View mEmptyView;
    private Adapter mInner;
    private WrapAdapter mWrap;
    private float mDownY;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    /**
     * In this stub the style is ignored, unlike XRecyclerView, which applies it to the spinner in
     * its pull-to-refresh header.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The style is also ignored here, while XRecyclerView applies it to the spinner in its
     * load-more footer.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        // This only sets a flag, and no "no more" footer is shown, unlike XRecyclerView.
        mNoMore = noMore;
    }

    /** Ends a refresh; the fresh list may load more again. */
    public void refreshComplete() {
        mRefreshing = false;
        mNoMore = false;
    }

    public void loadMoreComplete() {
        mLoadingData = false;
    }

    /** Starts a refresh as a pull does: a fresh list may load more again. */
    public void refresh() {
        if (!mPullRefreshEnabled || mListener == null || mRefreshing) return;
        mRefreshing = true;
        mNoMore = false;
        mListener.onRefresh();
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        if (mWrap != null) mWrap.notifyDataSetChanged();
    }

    /** Shown (and the list hidden) while the adapter has no items. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        if (mEmptyView == null || mInner == null) return;
        boolean empty = mInner.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mInner != null) mInner.unregisterAdapterDataObserver(mObserver);
        mInner = adapter;
        mWrap = adapter == null ? null : new WrapAdapter();
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        super.setAdapter(mWrap);
        checkEmpty();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A refresh starts only on release, after a downward drag of more than three touch slops
        // with the list at its top, and nothing is drawn, unlike XRecyclerView, whose refresh
        // header follows the finger and shows progress.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !canScrollVertically(-1)
                && ev.getY() - mDownY > 3 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) refresh();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) checkLoadMore();
    }

    /** Load-more fires once the last item is in view, unless disabled, finished or already loading. */
    private void checkLoadMore() {
        if (mListener == null || !mLoadingMoreEnabled || mNoMore || mLoadingData || mRefreshing || mWrap == null) return;
        LayoutManager lm = getLayoutManager();
        int last = -1;
        if (lm instanceof LinearLayoutManager) last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        else if (lm instanceof StaggeredGridLayoutManager)
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
        // There is no load-more footer row here, unlike XRecyclerView, so the last visible
        // position is compared with the last header-or-item position.
        if (last >= 0 && last >= mWrap.getItemCount() - 1) {
            mLoadingData = true;
            mListener.onLoadMore();
        }
    }

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrap.notifyDataSetChanged();
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrap.notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrap.notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrap.notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrap.notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrap.notifyItemMoved(fromPosition + mHeaders.size(), toPosition + mHeaders.size());
        }
    };

    /** Header views first, then the caller's adapter with its own positions. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return mHeaders.size() + mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < mHeaders.size() ? HEADER_TYPE - position : mInner.getItemViewType(position - mHeaders.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType > HEADER_TYPE) return mInner.onCreateViewHolder(parent, viewType);
            View v = mHeaders.get(HEADER_TYPE - viewType);
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            if (v.getLayoutParams() == null) v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(v) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= mHeaders.size()) mInner.onBindViewHolder(holder, position - mHeaders.size());
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (holder.getItemViewType() <= HEADER_TYPE && lp instanceof StaggeredGridLayoutManager.LayoutParams)
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
