/*
 * Turns an inflated layout into its binding object. getDataBinder switches on the layout id, looks
 * up each bound view under the given root with find, and passes the views to the matching
 * BindingImpl constructor in that constructor's parameter order. No state is kept between calls,
 * so every call builds a new binding. The cast each view needs comes from the parameter it fills,
 * so each case's argument list has to line up one for one with the binding's fields.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

/**
 * Maps each layout to its binding, like the generated mapper: the views are found by their ids and
 * passed in the binding constructor's order. A new screen adds one case here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Every case returns at once, so there is no fall-through between layouts. component is handed
     * unchanged to whichever binding is built.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        // Case labels are R.layout values, so they must be compile-time constants. Any layout id
        // without a case reaches default.
        switch (layoutId) {
            case R.layout.activity_camera:
                // The twelve views go in ActivityCameraBinding's constructor order: cameraView,
                // captureContainer, captureOverlay, then tvTime, tvDate, tvLocation, tvWeather,
                // tvRecordTime, ivBack, cameraLayout, cameraImage, recordImage. Swapping two
                // arguments of the same view class would still compile and bind the wrong view.
                // Swapping classes fails at run time with a ClassCastException.
                return new ActivityCameraBindingImpl(component, root, find(root, R.id.cameraView),
                        find(root, R.id.captureContainer), find(root, R.id.captureOverlay), find(root, R.id.tvTime),
                        find(root, R.id.tvDate), find(root, R.id.tvLocation), find(root, R.id.tvWeather),
                        find(root, R.id.tvRecordTime), find(root, R.id.ivBack), find(root, R.id.cameraLayout),
                        find(root, R.id.cameraImage), find(root, R.id.recordImage));
            case R.layout.activity_drafts:
                // The back id is reused by the drafts, shoot finish and zip layouts. This works
                // because findViewById searches only below the root passed in, so each case finds
                // the copy in its own layout.
                return new ActivityDraftsBindingImpl(component, root, find(root, R.id.back),
                        find(root, R.id.contentLayout), find(root, R.id.draftList));
            case R.layout.activity_home:
                // The tab views are passed in the order album, camera, format, video, which is not
                // the order HomeActivity puts them in. Only the binding constructor decides which
                // argument fills which field.
                return new ActivityHomeBindingImpl(component, root, find(root, R.id.flContainer),
                        find(root, R.id.tvTabAlbum), find(root, R.id.tvTabCamera), find(root, R.id.tvTabFormat),
                        find(root, R.id.tvTabVideo));
            case R.layout.activity_look_img:
                return new ActivityLookImgBindingImpl(component, root, find(root, R.id.photoView),
                        find(root, R.id.backView));
            case R.layout.activity_my_album:
                return new ActivityMyAlbumBindingImpl(component, root, find(root, R.id.ivAlbumBack),
                        find(root, R.id.rvAlbum), find(root, R.id.tvDelete), find(root, R.id.tvEdit),
                        find(root, R.id.tvTitle));
            case R.layout.activity_private_album:
                // Each dot is looked up separately. If an id is absent from the inflated layout,
                // findViewById gives null here rather than an error.
                return new ActivityPrivateAlbumBindingImpl(component, root, find(root, R.id.etPassword),
                        find(root, R.id.ivPrivateBack), find(root, R.id.tvForget), find(root, R.id.tvPrompt),
                        find(root, R.id.dot1), find(root, R.id.dot2), find(root, R.id.dot3), find(root, R.id.dot4),
                        find(root, R.id.dot5), find(root, R.id.dot6), find(root, R.id.tvPrivateTitle));
            case R.layout.activity_sel_picture:
                return new ActivitySelPictureBindingImpl(component, root, find(root, R.id.pictureList),
                        find(root, R.id.confirm));
            case R.layout.activity_sel_video:
                return new ActivitySelVideoBindingImpl(component, root, find(root, R.id.videoList));
            case R.layout.activity_shoot_finish:
                return new ActivityShootFinishBindingImpl(component, root, find(root, R.id.coverImage),
                        find(root, R.id.fullScreen), find(root, R.id.back), find(root, R.id.save_image));
            case R.layout.activity_video_edit:
                // tvEditSave, tvVideoChooseDown, llVideoChooseBack, tvVideoChooseSave,
                // tvCurrentTime, tvTotalTime and videoView also appear in activity_video_joint.
                // Each case resolves them inside its own root.
                return new ActivityVideoEditBindingImpl(component, root, find(root, R.id.trackView1),
                        find(root, R.id.trackView2), find(root, R.id.textEdit), find(root, R.id.tvEditSave),
                        find(root, R.id.tvVideoChooseDown), find(root, R.id.stickerView),
                        find(root, R.id.llVideoChooseBack), find(root, R.id.tvVideoChooseSave),
                        find(root, R.id.llClip), find(root, R.id.llPreview), find(root, R.id.llFilter),
                        find(root, R.id.llSpeed), find(root, R.id.llSticker), find(root, R.id.llText),
                        find(root, R.id.llReverse), find(root, R.id.editContainer), find(root, R.id.rvColor),
                        find(root, R.id.rvFilter), find(root, R.id.rvKind), find(root, R.id.rvSpeed),
                        find(root, R.id.rvSticker), find(root, R.id.tvStickerText), find(root, R.id.tvStickerCover),
                        find(root, R.id.tvCurrentTime), find(root, R.id.tvTotalTime), find(root, R.id.textStickerView),
                        find(root, R.id.videoView));
            case R.layout.activity_video_joint:
                return new ActivityVideoJointBindingImpl(component, root, find(root, R.id.tvEditSave),
                        find(root, R.id.iv_new_add), find(root, R.id.delete), find(root, R.id.tvVideoChooseDown),
                        find(root, R.id.llVideoChooseBack), find(root, R.id.tvVideoChooseSave),
                        find(root, R.id.rvVideoList), find(root, R.id.tvCurrentTime), find(root, R.id.tvTotalTime),
                        find(root, R.id.videoView));
            case R.layout.activity_video_zip:
                // These ids mix camel case with snake case (try_again_reload_btn, ll_select,
                // ac_comp_progress_circular). R.id fields keep the resource names exactly, so
                // renaming one in the layout means renaming it here too.
                return new ActivityVideoZipBindingImpl(component, root, find(root, R.id.back),
                        find(root, R.id.ivPlayVideo), find(root, R.id.resume1), find(root, R.id.resume2),
                        find(root, R.id.resume3), find(root, R.id.resume4), find(root, R.id.try_again_reload_btn),
                        find(root, R.id.resume5), find(root, R.id.resume6), find(root, R.id.resume7),
                        find(root, R.id.resume8), find(root, R.id.ll_select),
                        find(root, R.id.ac_comp_progress_circular), find(root, R.id.tvRatio1),
                        find(root, R.id.tvRatio1Desc), find(root, R.id.tvRatio2), find(root, R.id.tvRatio2Desc),
                        find(root, R.id.tvRatio3), find(root, R.id.tvRatio3Desc), find(root, R.id.tvRatio4),
                        find(root, R.id.tvRatio4Desc), find(root, R.id.tvFormatOriginal), find(root, R.id.tvFormatMp4),
                        find(root, R.id.tvFormatMov), find(root, R.id.tvFormatMkv), find(root, R.id.tvFormatAvi),
                        find(root, R.id.videoView));
            case R.layout.fragment_album:
                // fragment_album and fragment_format both begin with statContainer1 and
                // statContainer2. Fragment layouts go through the same switch as activity layouts.
                return new FragmentAlbumBindingImpl(component, root, find(root, R.id.statContainer1),
                        find(root, R.id.statContainer2), find(root, R.id.llPrivate), find(root, R.id.rvLocalAlbum));
            case R.layout.fragment_camera:
                return new FragmentCameraBindingImpl(component, root, find(root, R.id.cameraView),
                        find(root, R.id.ivFair), find(root, R.id.ivFilter), find(root, R.id.ivReverse),
                        find(root, R.id.ivMark), find(root, R.id.ivBack), find(root, R.id.ivShot),
                        find(root, R.id.llFilterPanel), find(root, R.id.llBottom), find(root, R.id.rlWatermark),
                        find(root, R.id.rvFilter), find(root, R.id.tvCameraTitle), find(root, R.id.tvRecordTime),
                        find(root, R.id.tvDate), find(root, R.id.tvLocation), find(root, R.id.tvTime),
                        find(root, R.id.tvWeather), find(root, R.id.rlPic), find(root, R.id.rlVideo));
            case R.layout.fragment_format:
                return new FragmentFormatBindingImpl(component, root, find(root, R.id.statContainer1),
                        find(root, R.id.statContainer2), find(root, R.id.ivPlayVideo), find(root, R.id.llEncodingEdit),
                        find(root, R.id.llOutputFormatEdit), find(root, R.id.llResolutionRatioEdit),
                        find(root, R.id.ivNameEdit), find(root, R.id.llPlayBitrateEdit), find(root, R.id.ll_select),
                        find(root, R.id.rlMaterial), find(root, R.id.tvResolution), find(root, R.id.tvBitrate),
                        find(root, R.id.tvName), find(root, R.id.rlConvert), find(root, R.id.tvFrameRate),
                        find(root, R.id.tvFormat), find(root, R.id.videoView));
            case R.layout.fragment_video:
                return new FragmentVideoBindingImpl(component, root, find(root, R.id.toolGrid),
                        find(root, R.id.tvNoDraft), find(root, R.id.videoDraftList));
            // Null tells the caller this mapper has no binding for the layout, so a new layout
            // without a case gets no binding from this class.
            default:
                return null;
        }
    }

    /**
     * V is inferred from the parameter the result fills, so findViewById's result is cast
     * implicitly. A view of the wrong class for its id throws ClassCastException at the call site,
     * and an absent id yields null.
     */
    private static <V extends View> V find(View root, int id) {
        return root.findViewById(id);
    }
}
