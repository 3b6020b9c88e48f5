/*
 * Stands in for a native ad loader that is created lazily on a background task and forwards calls
 * to it once it exists. Until then the setters buffer their values in fields, and the first
 * loadAds schedules one creation task. That task builds JSON from the non-null ad spaces, asks the
 * ShellManager creator for a loader, applies the buffered settings and repeats the load request. A
 * missing creator, an empty space list, a null loader or any thrown error is reported to the
 * listener on the main thread with code 0. Public methods and the task's assignment block share
 * the proxy's monitor, so loader, creating, destroyed and the buffered settings change
 * consistently even if destroy arrives mid-creation.
 */
package com.ak.torch.shell.loader;

import android.content.Context;

import com.ak.threadpool.DefaultExecutorManager;
import com.ak.threadpool.kernel.PriorityRunnable;
import com.ak.torch.common.task.TaskDispatcher;
import com.ak.torch.shell.core.NativeAdCreator;
import com.ak.torch.shell.core.ShellManager;
import com.ak.torch.shell.base.TorchAdLoaderListener;
import com.ak.torch.shell.base.TorchAdSpace;
import com.ak.torch.shell.nati.TorchNativeAd;
import com.ak.torch.shell.nati.TorchNativeAdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * 内核Ad Loader代理类
 */
public class AdLoaderProxy<T extends TorchNativeAdLoader> {

    /**
     * Null until the creation task assigns it; once set, loads and settings go straight to it.
     */
    private T loader;

    //监听器
    private TorchAdLoaderListener<? extends TorchNativeAd> listener;

    private Context context;
    /**
     * One-way flag set by destroy and read by the creation task to destroy a loader that arrives
     * afterwards.
     */
    private boolean destroyed = false;
    /**
     * True while a creation task is pending; loadAds calls made during that time are ignored
     * rather than queued.
     */
    private boolean creating = false;
    private HashMap<String, String> extras;
    private HashSet<String> keyWords;
    private TorchAdSpace[] adSpaces;
    private HashSet<String> recomTagIds;
    private String recomAppId;
    private String recomAppKey;

    public AdLoaderProxy(Context context, TorchAdLoaderListener<? extends TorchNativeAd> listener, TorchAdSpace[] adSpaces) {
        this.context = context;
        this.listener = listener;
        this.adSpaces = adSpaces;
    }

    public final void loadAds() {
        // Integer.MIN_VALUE is a sentinel meaning no count, selecting the loader's no-argument
        // loadAds.
        loadAds(Integer.MIN_VALUE);
    }

    public final synchronized void loadAds(final int adCount) {
        if (loader != null) {
            if (adCount == Integer.MIN_VALUE) {
                loader.loadAds();
            } else {
                loader.loadAds(adCount);
            }
        } else if (!creating) {
            creating = true;
            // The adCount captured here is the one used for the first load once the loader exists.
            TaskDispatcher.getInstance().execute(new PriorityRunnable("load_ads_proxy", 99) {
                @Override
                public final void run() {
                    try {
                        final NativeAdCreator managerCreator = ShellManager.getInstance().getCreator(context);
                        if (managerCreator != null) {
                            ArrayList<JSONObject> adArr = null;
                            TorchAdSpace[] arr = adSpaces;
                            // Null entries are skipped: spaces [null, s] yield one JSON object,
                            // and [null] yields an empty list that fails below.
                            if (arr != null && arr.length > 0) {
                                adArr = new ArrayList<>();
                                for (int i = 0; i < arr.length; i++) {
                                    if (arr[i] != null) {
                                        adArr.add(arr[i].toJson());
                                    }
                                }
                            }

                            if (adArr != null && adArr.size() > 0) {
                                // Creation runs outside the lock, so setters called meanwhile
                                // still find loader null and buffer their values, which the block
                                // below then applies.
                                T created = managerCreator.createLoader(context, listener, adArr);
                                synchronized (AdLoaderProxy.this) {
                                loader = created;
                                if (loader != null) {
                                    // If destroy() ran while the loader was being created, it is
                                    // destroyed here instead of being configured or asked to load.
                                    if (destroyed) {
                                        loader.destroy();
                                    } else {
                                        // Settings that were never set are passed as null.
                                        loader.setExtras(extras);
                                        loader.setKeyWords(keyWords);
                                        loader.setRecomTagIds(recomTagIds);
                                        loader.setRecomApp(recomAppId, recomAppKey);
                                        if (adCount == Integer.MIN_VALUE) {
                                            loader.loadAds();
                                        } else {
                                            loader.loadAds(adCount);
                                        }
                                    }
                                } else {
                                    DefaultExecutorManager.getInstance().forMain(new Runnable() {
                                        @Override
                                        public final void run() {
                                            if (listener != null) {
                                                // The listener is called on the main thread.
                                                listener.onAdLoadFailed(0, "内核Loader创建失败");
                                            }
                                        }
                                    });
                                    // Returning still runs the finally block, so creating is
                                    // cleared and a later loadAds can retry.
                                    return;
                                }
                                }
                            } else {
                                DefaultExecutorManager.getInstance().forMain(new Runnable() {
                                    @Override
                                    public final void run() {
                                        if (listener != null) {
                                            listener.onAdLoadFailed(0, "AdSpace 数组为空");
                                        }
                                    }
                                });
                            }
                        } else {
                            DefaultExecutorManager.getInstance().forMain(new Runnable() {
                                @Override
                                public final void run() {
                                    if (listener != null) {
                                        listener.onAdLoadFailed(0, "未与内核建立连接");
                                    }
                                }
                            });
                        }
                    } catch (Throwable e) {
                        // Any Throwable, including from toJson or createLoader, is reported with
                        // the same message as a missing creator.
                        DefaultExecutorManager.getInstance().forMain(new Runnable() {
                            @Override
                            public final void run() {
                                if (listener != null) {
                                    listener.onAdLoadFailed(0, "未与内核建立连接");
                                }
                            }
                        });
                    } finally {
                        synchronized (AdLoaderProxy.this) {
                            // Cleared under the lock so a later loadAds either sees the assigned
                            // loader or starts a fresh creation attempt.
                            creating = false;
                        }
                    }
                }
            });
        }
    }

    public final synchronized void setExtras(HashMap<String, String> extras) {
        if (loader != null) {
            loader.setExtras(extras);
        } else {
            this.extras = extras;
        }
    }

    public final synchronized void setKeyWords(HashSet<String> keyWords) {
        if (loader != null) {
            loader.setKeyWords(keyWords);
        } else {
            this.keyWords = keyWords;
        }
    }

    /**
     * The flag makes repeat calls no-ops; if no loader exists yet, the creation task destroys it
     * when it arrives.
     */
    public final synchronized void destroy() {
        if (!destroyed) {
            destroyed = true;
            this.extras = null;
            this.keyWords = null;
            this.recomTagIds = null;
            this.recomAppId = null;
            this.recomAppKey = null;
            if (loader != null) {
                loader.destroy();
            }
        }
    }

    public final synchronized void setRecomTagIds(HashSet<String> tagIdSet) {
        if (loader != null) {
            loader.setRecomTagIds(tagIdSet);
        } else {
            this.recomTagIds = tagIdSet;
        }
    }

    /**
     * Id and key are buffered together and applied together through one setRecomApp call.
     */
    public final synchronized void setRecomApp(String appId, String appKey) {
        if (loader != null) {
            loader.setRecomApp(appId, appKey);
        } else {
            this.recomAppId = appId;
            this.recomAppKey = appKey;
        }
    }
}
