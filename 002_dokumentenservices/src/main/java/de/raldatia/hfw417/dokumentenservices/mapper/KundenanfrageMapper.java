/*
 * Turns request entities into DTOs, one at a time or as a list; both paths go through map, which
 * adds the status label.
 */
package de.raldatia.hfw417.dokumentenservices.mapper;

import de.raldatia.hfw417.dokumentenservices.dto.KundenanfrageDTO;
import de.raldatia.hfw417.dokumentenservices.model.Kundenanfrage;

import java.util.ArrayList;
import java.util.List;

public class KundenanfrageMapper {

    public static List<KundenanfrageDTO> mapToDTOList(List<Kundenanfrage> kundenAnfragen) {
        List<KundenanfrageDTO> dtoList = new ArrayList<>();
        // An empty input gives an empty list, and the output keeps the input order.
        kundenAnfragen.forEach(
                kundenAnfrage -> dtoList.add(map(kundenAnfrage))
        );
        return dtoList;
    }

    public static KundenanfrageDTO mapToDTO(Kundenanfrage anfrage) {
        return map(anfrage);
    }



    private static KundenanfrageDTO map(Kundenanfrage kundenAnfrage) {
        KundenanfrageDTO kundenanfrageDTO = KundenanfrageDTO.createKundenanfrageDTO(kundenAnfrage);
        // Needs a non-null status; a request created with the default constructor starts with an
        // ErstelltStatus.
        kundenanfrageDTO.setAnfragenStatus(kundenAnfrage.getAnfrageStatus().getStringRepresentation());
        return kundenanfrageDTO;
    }
}
