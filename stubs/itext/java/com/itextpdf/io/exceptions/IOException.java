// Stand-in for the iText 7 class of this name (iText is not used here): the unchecked failure the PDF stand-in throws.
package com.itextpdf.io.exceptions;

public class IOException extends RuntimeException {
    public IOException(String message, Throwable cause) { super(message, cause); }
}
