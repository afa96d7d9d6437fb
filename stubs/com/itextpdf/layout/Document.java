// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.IBlockElement;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.BaseFont;

public class Document implements AutoCloseable {
    private final PdfDocument pdfDocument;
    private BaseFont font;

    public Document(PdfDocument pdfDocument, PageSize pageSize) {
        this.pdfDocument = pdfDocument;
        pdfDocument.getDocument().setPageSize(pageSize.rectangle());
        pdfDocument.getDocument().open();
    }

    public Document setFont(PdfFont font) {
        this.font = font.baseFont();
        return this;
    }

    /**
     * Renders at once with the current font, which is null before setFont, where iText uses a
     * default.
     */
    public Document add(IBlockElement element) {
        pdfDocument.getDocument().add(element.render(font, Element.ALIGN_LEFT));
        return this;
    }

    @Override
    public void close() {
        pdfDocument.close();
    }
}
