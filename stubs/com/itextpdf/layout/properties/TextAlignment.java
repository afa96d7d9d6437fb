// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout.properties;

import com.lowagie.text.Element;

public class TextAlignment {
    public static final int CENTER = Element.ALIGN_CENTER;
}
