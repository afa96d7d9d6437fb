// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout.properties;

import com.lowagie.text.Element;

public class VerticalAlignment {
    public static final int MIDDLE = Element.ALIGN_MIDDLE;
}
