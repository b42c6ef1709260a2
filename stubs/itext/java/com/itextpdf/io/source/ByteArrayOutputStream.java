// Stand-in for the iText 7 class of this name (iText is not used here): an in-memory byte sink.
package com.itextpdf.io.source;

public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
