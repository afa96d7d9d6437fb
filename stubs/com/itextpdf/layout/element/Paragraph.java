// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout.element;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

public class Paragraph implements IBlockElement {
    private final String text;
    private float fontSize = 12;
    private int style = Font.NORMAL;
    private float marginBottom;

    public Paragraph(String text) {
        this.text = text;
    }

    public Paragraph setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Paragraph setBold() {
        style = Font.BOLD;
        return this;
    }

    public Paragraph setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    @Override
    public Element render(BaseFont font, int alignment) {
        com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph(text, new Font(font, fontSize, style));
        paragraph.setAlignment(alignment);
        paragraph.setSpacingAfter(marginBottom);
        return paragraph;
    }
}
