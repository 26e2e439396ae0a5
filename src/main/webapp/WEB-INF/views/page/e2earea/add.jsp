<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Add an E2E area</title>
<script src="${ctx}/js/list.js" data-ctx="${ctx}"></script></head>
<body>
	<h2>Add an E2E area</h2>
	<p><a href="${ctx}/E2EArea/index">E2E areas</a></p>
	<h3>Add</h3>
	<form action="${ctx}/E2EArea/add" onsubmit="return add(this)">
		Area <select name="e2earea_area"><c:forEach items="${areaList}" var="item"><option>${item}</option></c:forEach></select>
		Country <input name="e2earea_country">
		<input type="submit" value="Add">
	</form>
	<p id="result"></p>
</body>
</html>
