package com.almetec.mycrgb_bc;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Test host only: Robolectric 4.18.1's legacy ImageDecoder shadow lacks API 35's nCreate(fd, length, ...), so
 * ImageView.setImageURI(file or content uri) gets a null decoder. This reads the file's bytes and decodes those.
 */
@Implements(ImageDecoder.class)
public class FdImageDecoderShadow extends ShadowImageDecoder {
    @Implementation(minSdk = 35)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) throws IOException {
        byte[] bytes = new FileInputStream(fd).readAllBytes();
        return nCreate(bytes, 0, bytes.length, preferAnimation, src);
    }
}
