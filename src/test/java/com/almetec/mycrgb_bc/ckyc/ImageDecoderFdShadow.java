package com.almetec.mycrgb_bc.ckyc;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Test host only: Robolectric 4.18.1's ImageDecoder shadow has no API 35 nCreate(fd, length, ...), so
 * ImageView.setImageURI(file uri), as the cropper's result is shown, gets no decoder. This decodes the file's bytes.
 */
@Implements(ImageDecoder.class)
public class ImageDecoderFdShadow extends ShadowImageDecoder {
    @Implementation(minSdk = 35)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) throws IOException {
        byte[] bytes = new FileInputStream(fd).readAllBytes();
        return nCreate(bytes, 0, bytes.length, preferAnimation, src);
    }
}
