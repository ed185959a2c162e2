/*
 * Converts documents to transfer objects and back. The enums for document type, content type and
 * read status travel as ordinal integers. mapToDokument turns them back by indexing values(), so
 * both directions depend on the order in which the enum constants are declared. The list variants
 * map elements on parallel streams; collecting to a list keeps the input order.
 */
package de.raldatia.hfw417.dokumentenpostfach.mapper;

import de.raldatia.hfw417.dokumentenpostfach.dto.DokumentDTO;
import de.raldatia.hfw417.dokumentenpostfach.dto.DokumentEinstellenDTO;
import de.raldatia.hfw417.dokumentenpostfach.model.dokument.Dokument;
import de.raldatia.hfw417.dokumentenpostfach.model.dokument.DokumentenTyp;
import de.raldatia.hfw417.dokumentenpostfach.model.dokument.InhaltsTyp;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public final class DokumentMapper {

  private DokumentMapper() {
    //utility
  }

  public static List<DokumentDTO> mapToDTOList(final List<Dokument> dokumente) {
    return dokumente.parallelStream().map(DokumentMapper::mapToDTO).collect(Collectors.toList());
  }

  public static DokumentDTO mapToDTO(final Dokument dokument) {
    DokumentDTO dokumentDTO = new DokumentDTO();
    dokumentDTO.setDateiGroesse(dokument.getDateiGroesse());
    dokumentDTO.setDateiPfad(dokument.getDateiPfad());
    // Sends the enum's position rather than its name, so reordering the DokumentenTyp constants
    // changes what clients receive.
    dokumentDTO.setDokumentenTyp(dokument.getDokumentenTyp().ordinal());
    dokumentDTO.setIdentifikation(dokument.getIdentifikation());
    dokumentDTO.setTitel(dokument.getTitel());
    dokumentDTO.setGelesenStatus(dokument.getGelesenStatus().ordinal());
    dokumentDTO.setInhaltsTyp(dokument.getInhaltsTyp().ordinal());
    dokumentDTO.setZeitpunkt(dokument.getZeitpunkt().toString());
    // The document's client field is filled with the identifier of the document's submitter.
    dokumentDTO.setMandant(dokument.getEinsteller().getIdentifikation());

    return dokumentDTO;
  }

  /**
   * Reverses the ordinal encoding: an index of 0 picks the first declared constant. An index
   * outside the enum's range throws ArrayIndexOutOfBoundsException. Only title, types and path are
   * set; everything else is left for the caller to fill.
   */
  public static Dokument mapToDokument(final DokumentEinstellenDTO dto) {
    Dokument dokument = new Dokument();
    dokument.setTitel(dto.getTitel());
    dokument.setInhaltsTyp(InhaltsTyp.values()[dto.getInhaltsTyp()]);
    dokument.setDokumentenTyp(DokumentenTyp.values()[dto.getDokumentenTyp()]);
    dokument.setDateiPfad(dto.getDateiPfad());
    return dokument;
  }

  public static List<Dokument> mapToDokumentList(final List<DokumentEinstellenDTO> dtoList) {
    return dtoList.parallelStream().map(DokumentMapper::mapToDokument).collect(Collectors.toList());
  }
}
