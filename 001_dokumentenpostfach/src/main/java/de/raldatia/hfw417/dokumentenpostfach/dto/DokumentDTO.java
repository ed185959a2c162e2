/*
 * Flat, mutable view of a document for transfer between client and server: the status and type
 * codes are boxed Integers and may be null, while the file size is a primitive long that defaults
 * to 0. The timestamp and the client (Mandant) travel as strings, so no date or entity conversion
 * happens here.
 */
package de.raldatia.hfw417.dokumentenpostfach.dto;

/**
 * DTO für Client-Server-Kommunikation von Dokumentendaten.
 */
public class DokumentDTO {
	
	private String identifikation;
	private String titel;
	private String dateiPfad;
	/**
	 * Boxed so that an unset status stays null and is distinguishable from any numeric code.
	 */
	private Integer gelesenStatus;
    private Integer inhaltsTyp;
    private Integer dokumentenTyp;
    
    /**
     * Primitive, so a DTO built with the no-argument constructor reports 0 rather than null.
     */
    private long dateiGroesse;
    
    private String mandant;
    private String zeitpunkt;
   
	
    public DokumentDTO() {};

	/**
	 * The parameter identification feeds the identifikation field; arguments follow the field
	 * order above.
	 */
	public DokumentDTO(final String identification, final String titel, final String dateiPfad, final Integer gelesenStatus,
			final Integer inhaltsTyp, final Integer dokumentenTyp,
			final long dateiGroesse, final String mandant, final String zeitpunkt) {
		// Explicit call to Object's constructor, with no effect beyond the implicit one.
		super();
		this.identifikation = identification;
		this.titel = titel;
		this.dateiPfad = dateiPfad;
		this.gelesenStatus = gelesenStatus;
		this.inhaltsTyp = inhaltsTyp;
		this.dokumentenTyp = dokumentenTyp;
		this.dateiGroesse = dateiGroesse;
		this.mandant = mandant;
		this.zeitpunkt = zeitpunkt;
	}

	public String getIdentifikation() {
		return this.identifikation;
	}

	public void setIdentifikation(final String identifikation) {
		this.identifikation = identifikation;
	}

	public String getTitel() {
		return this.titel;
	}

	public void setTitel(final String titel) {
		this.titel = titel;
	}

	public String getDateiPfad() {
		return this.dateiPfad;
	}

	public void setDateiPfad(final String dateiPfad) {
		this.dateiPfad = dateiPfad;
	}

	public Integer getGelesenStatus() {
		return this.gelesenStatus;
	}

	public void setGelesenStatus(final Integer gelesenStatus) {
		this.gelesenStatus = gelesenStatus;
	}

	public Integer getInhaltsTyp() {
		return this.inhaltsTyp;
	}
	
	public void setInhaltsTyp(final Integer inhaltsTyp) {
		this.inhaltsTyp = inhaltsTyp;
	}

	public Integer getDokumentenTyp() {
		return this.dokumentenTyp;
	}
	
	public void setDokumentenTyp(final Integer dokumentenTyp) {
		this.dokumentenTyp = dokumentenTyp;
	}

	public long getDateiGroesse() {
		return this.dateiGroesse;
	}

	public void setDateiGroesse(final long dateiGroesse) {
		this.dateiGroesse = dateiGroesse;
	}

	public String getMandant() {
		return this.mandant;
	}

	public void setMandant(final String mandant) {
		this.mandant = mandant;
	}

	public String getZeitpunkt() {
		return this.zeitpunkt;
	}

	public void setZeitpunkt(final String zeitpunkt) {
		this.zeitpunkt = zeitpunkt;
	}
}
