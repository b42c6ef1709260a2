package com.almetec.mycrgb_bc.ckyc;

/** The POI counterpart of CkycImageMaskingMerge: masks a merged two-sided POI and returns it as poiuploaded. */
public class CkycImageMaskingForPoI extends CkycImageMaskingMerge {
    {
        uploadedKey = "poiuploaded";
    }
}
