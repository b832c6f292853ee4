// Stand-in for the host platform's VPO export worker. The spreadsheet export is not rebuilt: it writes the
// VPO's XML to a temporary file "Vpo-<id>.xml".
package com.core.cbx.action.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;

public class ExportVpoWorkerAction {

    private final DynamicEntity vpo;
    private File vpoFile;

    public ExportVpoWorkerAction(DynamicEntity vpo) {
        this.vpo = vpo;
    }

    public void execute() throws ActionException {
        try {
            vpoFile = new File(Files.createTempDirectory("vpo").toFile(), "Vpo-" + vpo.getId() + ".xml");
            FileUtils.writeStringToFile(vpoFile, DynamicEntityModel.toFullXml(vpo), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ActionException("000006", "Cannot export the VPO", e);
        }
    }

    public String getVpoFileFullPath() {
        return vpoFile.getAbsolutePath();
    }

    public String getVpoFileName() {
        return vpoFile.getName();
    }
}
