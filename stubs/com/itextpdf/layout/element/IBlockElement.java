// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout.element;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.BaseFont;

public interface IBlockElement {
    Element render(BaseFont font, int alignment);
}
