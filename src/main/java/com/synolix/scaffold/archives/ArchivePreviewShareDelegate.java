/*
 * Shares the image that FragmentTemplateEdit saves instead of capturing a view: its
 * createShareObservable asks the bound fragment for a saved bitmap path and emits whether one was
 * produced. bindFragment must be called before any share action runs.
 */
package com.synolix.scaffold.archives;

import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.template.FragmentTemplateEdit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ArchivePreviewShareDelegate extends ArchiveShareDelegate {

    // 待分享view是在fragment中，这里直接引用它
    private FragmentTemplateEdit templateFragment;

    @Override
    protected Observable<Boolean> createShareObservable() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // 保存图片
                templateFragment.requestSaveBitmap(new ACallbackP<String>() {
                    @Override
                    public void accept(String path) {
                        if (Kits.NonEmpty.check(path)) {
                            // The path is stored through setImageFilePath before true is emitted,
                            // so it is in place when the share consumer reacts; one value is
                            // emitted and the stream is not completed.
                            setImageFilePath(path);
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    }
                });
            }
        });
    }

    ArchivePreviewShareDelegate bindFragment(FragmentTemplateEdit fragment) {
        templateFragment = fragment;
        return this;
    }
}
